/*
 * Adds nothing to BaseViewModel and only passes the context on.
 */
package com.galdelix.westland.fragmenthistorypayment

import android.content.Context
import com.galdelix.westland.BaseViewModel

class HistoryPaymentViewModel(context: Context):BaseViewModel(context) {
}
