/*
 * Immutable user profile record holding email, first and last name, profile URL and token.
 */
package com.galdelix.westland.model

data class UserProfile(val email: String, val firstName: String, val lastName: String, val profileUrl: String, val token: String)
