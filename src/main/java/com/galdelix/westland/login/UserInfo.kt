/*
 * Family account profile held as plain strings, each defaulting to empty so it can be built with
 * no arguments; Serializable allows Java serialization.
 */
package com.galdelix.westland.login

import java.io.Serializable

data class UserInfo(
    var familyid: String = "",
    var family_code: String ="",
    var social_workerid: String = "",
    var family_name: String ="",
    var username: String ="",
    var father_name: String ="",
    var mother_name: String = "",
    var image: String = ""


) : Serializable {

}
