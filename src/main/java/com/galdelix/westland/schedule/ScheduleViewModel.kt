/*
 * Gives the schedule screen a view model that adds nothing to BaseViewModel.
 */
package com.galdelix.westland.schedule

import android.content.Context

import com.galdelix.westland.BaseViewModel

class ScheduleViewModel(mContext: Context) : BaseViewModel(mContext) {}
