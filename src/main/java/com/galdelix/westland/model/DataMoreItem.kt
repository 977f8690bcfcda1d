/*
 * An icon, title and notification count; the count is a string defaulting to "0".
 */
package com.galdelix.westland.model

data class DataMoreItem (var icon: String = "",
                           var title: String = "",
                           var notificationNumber: String = "0")
