/*
 * Hands the fragment context to BaseViewModel, adding no members.
 */
package com.galdelix.westland

import android.content.Context

abstract class BaseFragmentViewModel(mFragmentContext: Context) : BaseViewModel(mFragmentContext)
