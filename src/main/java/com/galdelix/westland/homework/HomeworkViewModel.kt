/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.galdelix.westland.homework

import android.content.Context

import com.galdelix.westland.BaseViewModel

class HomeworkViewModel(context : Context) : BaseViewModel(context)  {
}
