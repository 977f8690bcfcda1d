/*
 * Parsed reply; a missing status stays 0, which counts as failure.
 */
package com.galdelix.westland.fristpage.contactus

data class DataRespone(
	val status: Int=0,

	var name: String="",

	var phone: String="",

	var email: String="",

	var message: String?=""


)
