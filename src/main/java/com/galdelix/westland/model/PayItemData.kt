/*
 * One payment row for a student; every field, amount and date included, is a string that defaults
 * to empty.
 */
package com.galdelix.westland.model

data class PayItemData(
        var student_code: String = "",
        var studentid: String = "",
        var student_name: String = "",
        var student_name_kh: String = "",
        var class_name: String = "",
        var payment_date: String = "",
        var amount: String = "")
