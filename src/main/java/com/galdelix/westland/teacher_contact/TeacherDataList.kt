/*
 * Serializable pair of name and type_id; TeacherContactAdapter shows only name.
 */
package com.galdelix.westland.teacher_contact

import java.io.Serializable

data class TeacherDataList(
    var name: String = "", var type_id: String = ""

) : Serializable
