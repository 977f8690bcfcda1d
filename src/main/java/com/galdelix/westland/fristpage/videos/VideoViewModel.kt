/*
 * Video-screen view model that only passes its context to BaseViewModel.
 */
package com.galdelix.westland.fristpage.videos

import android.content.Context

import com.galdelix.westland.BaseViewModel

class VideoViewModel(context: Context) : BaseViewModel(context)
