/*
 * Adds no members to BaseViewModel; ContactUsActivity uses it as its view model type.
 */
package com.galdelix.westland.fristpage.contactus

import android.content.Context
import com.galdelix.westland.BaseViewModel

class ContactUsViewModel(context: Context) : BaseViewModel(context) {

}
