/*
 * Serializable record of one teacher's contact details; every field defaults to empty, and phone
 * holds a list of numbers.
 */
package com.galdelix.westland.teacher_contact

import java.io.Serializable
import java.util.ArrayList

data class TeacherContactData(
    var name: String = "",
    var imgae: String = "",
    var message: String = "",
    var teacher_id: String = "",
    var subject: String = "",
    var campus_id: String = "",
    var familyid: String = "",
    var phone: ArrayList<String> = arrayListOf()

) : Serializable
