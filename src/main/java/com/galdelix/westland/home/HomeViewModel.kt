/*
 * Home view model that passes its FragmentActivity to BaseViewModel.
 */
package com.galdelix.westland.home

import androidx.fragment.app.FragmentActivity

import com.galdelix.westland.BaseViewModel

class HomeViewModel(var context: FragmentActivity) : BaseViewModel(context)
