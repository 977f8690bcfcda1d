/*
 * One response shape for both requests; each screen reads only its own list.
 */
package com.galdelix.westland.teacher_contact

data class DataTeacherContact(
    var campus : ArrayList<TeacherDataList> = ArrayList()
    ,var teacher : ArrayList<TeacherContactData> = ArrayList()
):java.io.Serializable
