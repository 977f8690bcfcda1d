/*
 * Wraps the campus list that the family campus response is parsed into.
 */
package com.galdelix.westland.school_contact

import java.io.Serializable
import java.util.ArrayList

data class DataSchoolContact(
    var campus : ArrayList<SchoolDataList> = arrayListOf()
) : Serializable
