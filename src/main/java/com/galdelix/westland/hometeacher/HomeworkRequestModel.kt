/*
 * Observable class whose nested data class holds one homework entry's title, subject and time
 * text, each empty by default.
 */
package com.galdelix.westland.hometeacher

import android.content.Context
import androidx.databinding.BaseObservable

class HomeworkRequestModel(var context: Context) : BaseObservable() {

 data class HomeworDataResponse(
  var homeworkTitle: String="",
  var homewSubject: String="",
  var homeworkTime: String=""
 )

}
