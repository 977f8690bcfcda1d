/*
 * Empty view model for the balance transaction screen, built on BaseViewModel.
 */
package com.galdelix.westland.balance

import android.content.Context

import com.galdelix.westland.BaseViewModel

class BalanceTransactionViewModel(context: Context) : BaseViewModel(context) {

}
