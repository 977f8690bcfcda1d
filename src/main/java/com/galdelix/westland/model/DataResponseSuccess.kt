/*
 * Carries a single student_permission flag, false unless set.
 */
package com.galdelix.westland.model

data class DataResponseSuccess (
    var student_permission: Boolean = false)
