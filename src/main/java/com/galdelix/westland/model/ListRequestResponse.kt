package com.galdelix.westland.model

/**
 * Reply of family/list_student_permission. ListStudentPermission is inner because callers build
 * ListRequestResponse().ListStudentPermission() as a loading-row placeholder.
 */
data class ListRequestResponse(
    var listStudentPermission: List<ListStudentPermission>? = null
) {
    inner class ListStudentPermission {
        var permisStatus: String? = null
        var roomid: String = ""
        var reason: String = ""
        var fullname: String = ""
        var fromDate: String = ""
        var toDate: String = ""
        var image: String = ""
        var commenter: String = ""
        var comment_date: String = ""
        var comment: String = ""
        // set locally only
        var loadingStatus: Boolean = false
    }
}
