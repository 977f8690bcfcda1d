/*
 * Mutable holder pairing a title with content text; both fields default to empty.
 */
package com.galdelix.westland.model

data class DataTimeline(
    var mTitle: String = "",
    var content: String = ""
)
