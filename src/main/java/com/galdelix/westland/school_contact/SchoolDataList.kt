/*
 * One campus entry; it is Serializable so it can travel as an Intent extra.
 */
package com.galdelix.westland.school_contact

import java.io.Serializable

data class SchoolDataList(
   var name :String="",
   var campus_id :String = "",
   var phone :String=""
) : Serializable
