/*
 * Font selector for the font helpers; FONTS_AWESOME is its only value.
 */
package com.galdelix.westland.utils

enum class FontType {
    FONTS_AWESOME
}
