/*
 * Adds nothing to BaseViewModel and only passes the given context to its constructor.
 */
package com.galdelix.westland.homestudent

import android.content.Context
import com.galdelix.westland.BaseViewModel

class StudentHomeViewModel(context: Context) : BaseViewModel(context) {

}
