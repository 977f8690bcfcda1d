/*
 * Screen view model for the news page, built on BaseViewModel with no members of its own.
 */
package com.galdelix.westland.fristpage.newspage

import android.content.Context
import com.galdelix.westland.BaseViewModel

class NewViewModel(context: Context) : BaseViewModel(context){

}
