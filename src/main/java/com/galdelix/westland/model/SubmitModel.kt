/*
 * Holds a student id plus an allday field and one field per weekday, all strings defaulting to
 * empty.
 */
package com.galdelix.westland.model

data class SubmitModel(
    var studentid: String = "",
    var allday: String = "",
    var sunday: String = "",
    var monday: String = "",
    var tuesday: String = "",
    var wednesday: String = "",
    var thursday: String = "",
    var friday: String = "",
    var saturday: String = "",
)
