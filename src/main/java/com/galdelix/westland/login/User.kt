/*
 * Holds the login response: status, message, user type and info. Every field has a default, and
 * the class is Serializable.
 */
package com.galdelix.westland.login

import java.io.Serializable

data class User(
    var status : Int = 0,
    var smg : String = "",
    var user_type: UserType = UserType(),
    var user_info: UserInfo = UserInfo()
) : Serializable
