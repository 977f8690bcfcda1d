package com.galdelix.westland.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R

/**
 * Shows no_data_available as a short Toast. Nothing is returned or kept.
 */
fun NoDataAvailable(context: Context) {
    Toast.makeText(context, context.getString(R.string.no_data_available), Toast.LENGTH_SHORT).show()
}

/**
 * True when the device has a connected network.
 */
fun isNetworkConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}

@JvmName("isContextNetworkConnected")
fun Context.isNetworkConnected(): Boolean = isNetworkConnected(this)

/**
 * Hides the soft keyboard of the activity's focused view; other contexts have none to hide.
 */
fun hideSoftKeyboard(context: Context) {
    val view = (context as? Activity)?.currentFocus ?: return
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideContextSoftKeyboard")
fun Context.hideSoftKeyboard() = hideSoftKeyboard(this)

fun removeFromSuperView(view: View) {
    (view.parent as? ViewGroup)?.removeView(view)
}

/**
 * Drops the loading row that a list's onLoadMoreData put at its end, if it is still there, and
 * tells the adapter: a failed next page leaves one behind.
 */
fun <T> MutableList<T>.dropLoadingRow(adapter: RecyclerView.Adapter<*>?, isLoadingRow: (T) -> Boolean) {
    if (isNotEmpty() && isLoadingRow(last())) {
        removeAt(size - 1)
        adapter?.notifyDataSetChanged()
    }
}
