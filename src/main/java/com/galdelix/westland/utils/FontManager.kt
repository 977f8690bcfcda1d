/*
 * Applies typefaces read from the app's assets to views. The top-level functions build a Typeface
 * with createFromAsset and assign it to one view or to each view of an array. The Context
 * extension and FontManager.setCustomFont both end in setFontSingleView; setCustomFont first turns
 * its nested enum into the package-level FontType and FontStyle. FontManager keeps one eagerly
 * created instance, reached through getConstant.
 */
package com.galdelix.westland.utils

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

fun setFontSingleView(context: Context, view: View, fontType: FontType, fontStyle: FontStyle) {
    // FontType and FontStyle each declare one constant, so this check passes on every call, and
    // the asset is read into a new Typeface each time.
    if(fontType == FontType.FONTS_AWESOME && fontStyle == FontStyle.NORMAL) {
        val light = Typeface.createFromAsset(context.assets, "fonts/fontawesome-webfont.ttf")
        // A view that is not a TextView or a subclass of one is left unchanged.
        when (view) {
            is Button -> view.typeface = light
            is TextView -> view.typeface = light
            is EditText -> view.typeface = light
            is CheckBox -> view.typeface = light
            is RadioButton -> view.typeface = light
        }
    }
}

fun setCustomFonts(context: Context, view:  Array<View>, fontType: FontType, fontStyle: FontStyle) {
    if(fontType == FontType.FONTS_AWESOME && fontStyle == FontStyle.NORMAL) {

        // One Typeface from this asset is shared by all views in the array; an empty array still
        // reads the asset.
        val light = Typeface.createFromAsset(context.assets, "fonts/ContentRegular.ttf")
        for (i in 0 until view.size) {
            when (view[i]) {
                is Button -> {
                    val item = view[i] as Button
                    item.typeface = light
                }
                is TextView -> {
                    val item = view[i] as TextView
                    item.typeface = light
                }
                is EditText -> {
                    val item = view[i] as EditText
                    item.typeface = light
                }
                is CheckBox -> {
                    val item = view[i] as CheckBox
                    item.typeface = light

                }
                is RadioButton -> {
                    val item = view[i] as RadioButton
                    item.typeface = light
                }
            }
        }
    }
}

/**
 * Without this JvmName, the extension would compile to the same static signature as the top-level
 * setFontSingleView.
 */
@JvmName("setContextFontSingleView")
fun Context.setFontSingleView(view: View, fontType: FontType, fontStyle: FontStyle) =
    setFontSingleView(this, view, fontType, fontStyle)

/**
 * One shared instance applies the icon font to a TextView.
 */
class FontManager {

    // Inside the class this enum shadows the package-level FontType, which is why the call below
    // names that one in full.
    enum class FontType { FONT_AWESOME }

    fun setCustomFont(context: Context, view: TextView, fontType: FontType) {
        if (fontType == FontType.FONT_AWESOME) {
            setFontSingleView(context, view, com.galdelix.westland.utils.FontType.FONTS_AWESOME, FontStyle.NORMAL)
        }
    }

    companion object {
        private val constant = FontManager()

        @JvmStatic
        fun getConstant() = constant
    }
}
