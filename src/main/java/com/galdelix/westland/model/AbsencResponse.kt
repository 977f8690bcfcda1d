/*
 * Every field has a default, so AbsencResponse() built in code holds an empty student, empty
 * totals and no absences.
 */
package com.galdelix.westland.model

/**
 * Reply of family/getabsence.
 */
data class AbsencResponse(
    var absentData: AbsentData = AbsentData()
) {
    /**
     * The absence totals are kept as text, as received.
     */
    data class AbsentData(
        var student: Student = Student(),
        var totalAbsent: String = "",
        var absentWithPermission: String = "",
        var absentNoPermission: String = "",
        var absentList: List<AbsentList> = ArrayList()
    ) {
        data class Student(
            var name: String = "",
            var studentCode: String = ""
        )

        data class AbsentList(
            var date: String = "",
            // 0 = without permission; Java reads it as getIsPermission()
            @get:JvmName("getIsPermission")
            var isPermission: Int = 0
        )
    }
}
