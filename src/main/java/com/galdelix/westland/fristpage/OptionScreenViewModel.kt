/*
 * View model for the option screen that only passes its context to BaseViewModel.
 */
package com.galdelix.westland.fristpage

import android.content.Context

import com.galdelix.westland.BaseViewModel

class OptionScreenViewModel(context: Context): BaseViewModel(context) {
}
