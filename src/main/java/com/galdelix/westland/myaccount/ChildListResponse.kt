/*
 * Wraps a list of child records, which defaults to an empty list.
 */
package com.galdelix.westland.myaccount

data class ChildListResponse(
        var lists : ArrayList<ChildData> =ArrayList()
)
