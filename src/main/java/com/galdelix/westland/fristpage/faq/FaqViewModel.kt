/*
 * Screen view model for the FAQ page, built on BaseViewModel with no members of its own.
 */
package com.galdelix.westland.fristpage.faq

import android.content.Context
import com.galdelix.westland.BaseViewModel

class FaqViewModel(context: Context):BaseViewModel(context) {
}
