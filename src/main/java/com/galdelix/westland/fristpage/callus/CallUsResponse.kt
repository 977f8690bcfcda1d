package com.galdelix.westland.fristpage.callus

import java.io.Serializable

/**
 * Reply of family/view_phone_contact. contactPhone.contact holds the phone contacts as HTML; the
 * parser leaves either one null when the reply lacks it.
 */
data class CallUsResponse(var contactPhone: ContactPhone? = null) : Serializable {

    data class ContactPhone(var contact: String? = null) : Serializable
}
