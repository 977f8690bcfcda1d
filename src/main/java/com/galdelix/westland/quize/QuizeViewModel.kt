/*
 * View model for quizzes that only passes its context on to BaseViewModel.
 */
package com.galdelix.westland.quize

import android.content.Context

import com.galdelix.westland.BaseViewModel

class QuizeViewModel(context: Context):BaseViewModel(context) {
}
