/*
 * Sends a student leave request to the server and reports the parsed result through a callback
 * supplied by the caller. onLeaveRequest stores the callback, copies its arguments into a
 * RequestBody and posts that body as form parameters. The network listener then passes the outcome
 * to one of two private methods, which forward it to whichever callback is stored at that moment.
 */
package com.galdelix.westland.model

import android.content.Context

import androidx.databinding.BaseObservable

import com.galdelix.westland.more.leaverequest.RequestBody
import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

class LeaveRequestModel(var mContext: Context) : BaseObservable() {
    /**
     * Every onLeaveRequest call overwrites this, so if two requests overlap, both results reach
     * the most recent caller's callback.
     */
    private var mLeaveRequestCallback: LeaveRequestCallback? = null
    interface LeaveRequestCallback {
        fun onRequestReqeustResponseSuccess(mDataResponse: DataResponseSuccess)
        fun onRequestResponseError(errorMessage: String)
    }



    fun onLeaveRequest(leaveInRequestCallback: LeaveRequestCallback, childID: String?, classId: String, mStartDate: String?, toDate: String, countLeave: String, reason: String) {
        this.mLeaveRequestCallback = leaveInRequestCallback

        val body = RequestBody()
        // Calling toString on a null childID or mStartDate sends the text "null" rather than an
        // empty field.
        body.studentid = childID.toString()
        body.class_id = classId.toString()
        body.from_date = mStartDate.toString()
        body.to_date = toDate.toString()
        body.amount_day = countLeave.toString()
        body.reason = reason.toString()

        // The request is tagged with this instance, so AndroidNetworking can cancel it by that
        // tag, and the reply JSON is parsed into DataResponseSuccess.
        AndroidNetworking.post(WebService.baseLiveUrl+"family/student_permission")
            .addBodyParameter(body)
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DataResponseSuccess::class.java, object : ParsedRequestListener<DataResponseSuccess> {
                override fun onResponse(response: DataResponseSuccess) {
                    onLeaveRequestResponseSuccess(response)
                }

                override fun onError(anError: ANError) {
                    // Uses the raw error response first and falls back to errorDetail; if both are
                    // null, the message becomes "null".
                    onLeaveRequestResponseError((anError.response ?: anError.errorDetail).toString())
                }
            })


    }


    private fun onLeaveRequestResponseSuccess(mDataResponse: DataResponseSuccess) {
        if (mLeaveRequestCallback != null) {
            mLeaveRequestCallback!!.onRequestReqeustResponseSuccess(mDataResponse)
        }
    }

    private fun onLeaveRequestResponseError(errorMessage: String) {
        if (mLeaveRequestCallback != null) {
            mLeaveRequestCallback!!.onRequestResponseError(errorMessage)
        }
    }
}
