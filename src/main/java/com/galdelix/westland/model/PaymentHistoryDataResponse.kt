/*
 * Payment history reply: a list of PaymentItem groups, empty by default.
 */
package com.galdelix.westland.model

import java.util.ArrayList

data class PaymentHistoryDataResponse(
        var payment_history: ArrayList<PaymentItem> = arrayListOf()
)
