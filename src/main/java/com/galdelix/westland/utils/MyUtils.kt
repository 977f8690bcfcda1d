package com.galdelix.westland.utils

import android.content.Context
import android.widget.Toast
import com.galdelix.westland.R

/**
 * Shows no_data_available as a short Toast. Nothing is returned or kept.
 */
fun NoDataAvailable(context: Context) {
    val mSnackBar=  Toast.makeText(context, context.getString(R.string.no_data_available), Toast.LENGTH_SHORT)
    mSnackBar.show()
}
