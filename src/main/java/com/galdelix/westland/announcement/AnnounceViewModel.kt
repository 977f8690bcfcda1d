/*
 * Empty view model for the announcement screen; adds nothing to BaseViewModel.
 */
package com.galdelix.westland.announcement

import android.content.Context

import com.galdelix.westland.BaseViewModel

class AnnounceViewModel (context: Context) : BaseViewModel(context) {

}
