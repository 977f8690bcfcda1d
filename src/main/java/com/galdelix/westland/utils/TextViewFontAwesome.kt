package com.galdelix.westland.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that shows its text in the FontAwesome icon font (assets/fonts/fontawesome-webfont.ttf),
 * so a glyph code in the text draws as an icon.
 */
class TextViewFontAwesome : AppCompatTextView {

    constructor(context: Context) : super(context) {
        applyFont(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyFont(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyFont(context)
    }

    private fun applyFont(context: Context) {
        typeface = Typeface.createFromAsset(context.assets, "fonts/fontawesome-webfont.ttf")
    }
}
