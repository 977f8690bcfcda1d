/*
 * Adds nothing to BaseViewModel; both the invoice and payment method screens use it.
 */
package com.galdelix.westland.fragmentnextpayment

import android.content.Context
import com.galdelix.westland.BaseViewModel

class InvoiceDetailViewModel(context: Context):BaseViewModel(context) {
}
