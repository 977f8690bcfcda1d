/*
 * Serves as the attendance screen's view model, adding nothing to BaseViewModel beyond taking a
 * Context.
 */
package com.galdelix.westland.attd

import android.content.Context

import com.galdelix.westland.BaseViewModel

class AttdViewModel(context: Context) : BaseViewModel(context)
