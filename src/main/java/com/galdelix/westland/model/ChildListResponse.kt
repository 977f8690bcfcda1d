/*
 * Lists students by id, name and image; ListStudent is Serializable, so one entry can travel as an
 * Intent extra.
 */
package com.galdelix.westland.model

import java.io.Serializable

/**
 * Reply of family/list_student_family.
 */
data class ChildListResponse(
    var listStudent: List<ListStudent> = ArrayList()
) {
    data class ListStudent(
        var studentid: String = "",
        var fullname: String = "",
        var image: String = ""
    ) : Serializable
}
