/*
 * View model that only passes its context to BaseFragmentViewModel.
 */
package com.galdelix.westland.chat

import android.content.Context

import com.galdelix.westland.BaseFragmentViewModel

class  ChatViewModel(context: Context) : BaseFragmentViewModel(context) {
}
