/*
 * Holds a leave request's student, class, date range, day count and reason as mutable strings that
 * can each be set after construction.
 */
package com.galdelix.westland.more.leaverequest

data class RequestBody(var studentid :String = "",
                            var class_id:String = "",
                            var from_date   :String = "",
                            var to_date :String = "",
                            var amount_day :String = "",
                            var reason  :String  = "")
