/*
 * Wraps exactly one UserProfile under a userProfile field.
 */
package com.galdelix.westland.model

data class LoginResponse(
    val userProfile: UserProfile
)
