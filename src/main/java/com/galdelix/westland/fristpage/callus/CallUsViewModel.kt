/*
 * Declares the call-us screen's view model, which adds nothing to BaseViewModel.
 */
package com.galdelix.westland.fristpage.callus

import android.content.Context

import com.galdelix.westland.BaseViewModel

class CallUsViewModel(context: Context) : BaseViewModel(context) {
}
