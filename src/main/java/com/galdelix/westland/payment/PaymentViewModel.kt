/*
 * View model for payments that only passes its context on to BaseViewModel.
 */
package com.galdelix.westland.payment

import android.content.Context

import com.galdelix.westland.BaseViewModel

class PaymentViewModel(mContext: Context):BaseViewModel(mContext) {
}
