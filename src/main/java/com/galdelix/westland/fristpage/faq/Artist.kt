package com.galdelix.westland.fristpage.faq

/**
 * One answer row under a question: name holds the answer text.
 */
data class Artist(val name: String, val isFavorite: Boolean)
