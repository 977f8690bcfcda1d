/*
 * Form fields for the inquiry POST, passed whole to addBodyParameter.
 */
package com.galdelix.westland.fristpage.contactus

data class PostBody(

	var name: String="",

	var phone: String="",

	var email: String="",

	var message: String?=""


)
