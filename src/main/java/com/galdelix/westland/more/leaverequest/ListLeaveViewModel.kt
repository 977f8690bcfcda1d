/*
 * An empty view model that gives the leave list fragment its required type.
 */
package com.galdelix.westland.more.leaverequest

import android.content.Context
import com.galdelix.westland.BaseViewModel

class ListLeaveViewModel (context: Context): BaseViewModel(context)  {


}
