/*
 * A view model that adds nothing to BaseFragmentViewModel.
 */
package com.galdelix.westland.more

import android.content.Context

import com.galdelix.westland.BaseFragmentViewModel

class MoreViewModel(context: Context) : BaseFragmentViewModel(context)
