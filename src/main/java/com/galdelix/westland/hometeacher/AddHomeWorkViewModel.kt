/*
 * Adds nothing to BaseViewModel and only passes the fragment's activity as context.
 */
package com.galdelix.westland.hometeacher

import android.content.Context
import com.galdelix.westland.BaseViewModel

class AddHomeWorkViewModel (context: Context) : BaseViewModel(context) {

}
