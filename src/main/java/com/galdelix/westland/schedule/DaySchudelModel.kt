package com.galdelix.westland.schedule

import android.content.Context
import com.galdelix.westland.BaseViewModel

/**
 * Adds no members and only builds a BaseViewModel from the context.
 */
class DaySchudelModel(context: Context) : BaseViewModel(context) {

}
