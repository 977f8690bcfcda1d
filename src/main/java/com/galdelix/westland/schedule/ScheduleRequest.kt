/*
 * Posts a student's id, class id and day to the schedule endpoint and hands the parsed result to a
 * callback the caller supplies. The callback is kept in mRequestModel, so each scheduleRequest
 * call replaces it, and an earlier request still in flight reports to the latest caller. Success
 * delivers the parsed ScheduleResponse, while every failure delivers the same localized
 * no-internet message.
 */
package com.galdelix.westland.schedule

import android.content.Context

import androidx.databinding.BaseObservable

import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

import java.util.ArrayList

class ScheduleRequest(var context: Context) : BaseObservable() {


    var mRequestModel: RequestCallback? = null

    /**
     * Every property has a default, so Kotlin also generates a no-argument constructor for the
     * parser.
     */
    data class SchedulProperty(
        var student_code: String = "",
        var studentid: String = "",
        var student_name: String = "",
        var student_name_kh: String = "",
        var class_name: String = "",
        var subject: String = "",
        var from_time: String = "",
        var to_time: String = ""
    )


    data class ScheduleResponse(
        var schedule: ArrayList<SchedulProperty> = ArrayList()
    )

    fun scheduleRequest(
        mRequestCallback: RequestCallback,
        stuid: String,
        stuClassid: String,
        mDayId: String
    ) {

        mRequestModel = mRequestCallback

        AndroidNetworking.post(
            WebService.baseLiveUrl + "family/getschedule"
        )
            .setTag(this@ScheduleRequest)
            .addBodyParameter("studentid", stuid)
            .addBodyParameter("classid", stuClassid)
            .addBodyParameter("day", mDayId)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(ScheduleResponse::class.java, object :
                ParsedRequestListener<ScheduleResponse> {
                override fun onResponse(mResponse: ScheduleResponse) {
                    mRequestModel?.onRequestResponseSuccess(mResponse)
                }

                override fun onError(anError: ANError) {
                    // The ANError is dropped, so timeouts, server errors and parse failures all
                    // report as no connection.
                    mRequestModel?.onRequestResponseError(
                        context.resources.getString(
                            R.string.isNotInternet
                        )
                    )
                }
            })

    }

    interface RequestCallback {
        fun onRequestResponseSuccess(mResponse: ScheduleResponse)
        fun onRequestResponseError(errorMessage: String)
    }

}
