/*
 * Holds one child's student details; Serializable, so instances can be stored in Android intents
 * or bundles.
 */
package com.galdelix.westland.myaccount

import java.io.Serializable

data class ChildData(
        var studentid : String="",
        var studentName : String="",
        var studentCardID : String="",
        var enrollDate : String="",
        var studentProfilUrl :String="",
        var studentClass :String=""
):Serializable
