/*
 * Parsed reply of the daily budget POST: a single flag that stays false unless the server sets it.
 */
package com.galdelix.westland.model

data class EatingResponse(
    val student_daily_budget: Boolean = false
)
