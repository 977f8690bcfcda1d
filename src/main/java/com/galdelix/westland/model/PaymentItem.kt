/*
 * Groups PayItemData rows under one payment type label; both fields default to empty.
 */
package com.galdelix.westland.model

import java.util.ArrayList

data class PaymentItem(
        var paymentType: String = "",
        var data: ArrayList<PayItemData> = arrayListOf()
)
