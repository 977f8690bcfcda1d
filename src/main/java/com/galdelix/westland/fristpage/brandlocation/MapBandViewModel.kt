/*
 * Map screen view model that adds nothing to BaseViewModel.
 */
package com.galdelix.westland.fristpage.brandlocation

import android.content.Context
import com.galdelix.westland.BaseViewModel

class MapBandViewModel(context: Context): BaseViewModel(context) {
}
