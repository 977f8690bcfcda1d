/*
 * Adds nothing to BaseViewModel; it only passes the context through.
 */
package com.galdelix.westland.myaccount

import android.content.Context
import com.galdelix.westland.BaseViewModel

class MyaccountViewModel(context: Context) : BaseViewModel(context) {

}
