package com.galdelix.westland.utils

import android.content.Context
import java.util.Locale

/**
 * Gives a context in the language chosen in the settings ("en" or "km").
 */
object LocaleHelper {

    @JvmStatic
    fun wrap(context: Context): Context {
        val locale = Locale(PreferenceManager.getInstance(context).language)
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
