/*
 * Teacher screen view model that only passes the context to BaseViewModel.
 */
package com.galdelix.westland.hometeacher

import android.content.Context
import com.galdelix.westland.BaseViewModel

class TeacherViewModel(context: Context) : BaseViewModel(context) {
}
