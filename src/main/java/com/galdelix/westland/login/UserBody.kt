/*
 * Holds username, password and device_info; only device_info has no default.
 */
package com.galdelix.westland.login

data class UserBody(
    var username: String ="",
    var password: String ="",
    var device_info: String
)
