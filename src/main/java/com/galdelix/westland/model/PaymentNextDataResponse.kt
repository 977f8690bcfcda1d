/*
 * Upcoming payments reply: a list of PaymentItem groups, empty by default.
 */
package com.galdelix.westland.model

import java.util.ArrayList

data class PaymentNextDataResponse(
        var next_payment: ArrayList<PaymentItem> = arrayListOf()
)
