/*
 * Plain mutable holder for one transaction, all fields strings with defaults, so a no-argument
 * constructor exists.
 */
package com.galdelix.westland.balance

data class TransactionResponse(
    var date: String = "",
    var transaction_no: String = "",
    var transaction_type: String = "",
    var currency: String = "",
    var amount: String = "",
    var detail: String = ""
)
