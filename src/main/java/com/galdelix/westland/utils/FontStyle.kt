/*
 * Style selector for the font helpers; NORMAL is its only value.
 */
package com.galdelix.westland.utils

enum class FontStyle {
    NORMAL
}
