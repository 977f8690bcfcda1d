/*
 * Balance screen's view model, adding nothing to BaseViewModel.
 */
package com.galdelix.westland.balance

import android.content.Context
import com.galdelix.westland.BaseViewModel

class BalanceViewModel(context: Context) : BaseViewModel(context) {
}
