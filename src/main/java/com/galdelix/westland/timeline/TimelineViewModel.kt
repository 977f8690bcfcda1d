/*
 * Keeps the context it receives and an observable isLoading flag that is true after construction,
 * set both at declaration and in init.
 */
package com.galdelix.westland.timeline

import android.content.Context
import androidx.databinding.ObservableField
import com.galdelix.westland.BaseFragmentViewModel

class TimelineViewModel(context: Context) : BaseFragmentViewModel(context) {
    var context: Context = context
    val isLoading: ObservableField<Boolean> = ObservableField<Boolean>(true)

    init {
        isLoading.set(true)
    }

}
