package com.galdelix.westland.fristpage.faq

/**
 * One question (title) with the rows it opens (items). iconResId 0 shows the question without an
 * icon.
 */
data class Genre(val title: String, val items: List<Artist>, val iconResId: Int)
