/*
 * Adds nothing to BaseViewModel beyond passing the context on.
 */
package com.galdelix.westland.fragmentnextpayment

import android.content.Context
import com.galdelix.westland.BaseViewModel

class NextPaymentViewModel(context: Context): BaseViewModel(context) {
}
