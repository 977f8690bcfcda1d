/*
 * Passes the screen's Context to BaseViewModel and adds no members.
 */
package com.galdelix.westland.studentclass

import android.content.Context

import com.galdelix.westland.BaseViewModel

class StudentClassViewModel(context: Context) : BaseViewModel(context) {

}
