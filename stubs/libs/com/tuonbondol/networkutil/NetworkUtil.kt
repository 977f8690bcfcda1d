// Stand-in for tuonbondol networkutil (not served here): asks ConnectivityManager.
@file:Suppress("DEPRECATION")
package com.tuonbondol.networkutil

import android.content.Context
import android.net.ConnectivityManager

/** True when the active network is connected. */
fun isNetworkConnected(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return cm?.activeNetworkInfo?.isConnected == true
}

/** Same check, called on the context. */
@JvmName("isNetworkConnectedOn")
fun Context.isNetworkConnected(): Boolean = isNetworkConnected(this)
