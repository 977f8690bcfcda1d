/*
 * Holds a user type value and its name, both defaulting to empty strings.
 */
package com.galdelix.westland.login

data class UserType(
    var user_type: String = "",
    var type_name: String = ""

) {

}
