/*
 * Submits a student's per-day eating schedule to the daily budget endpoint and reports the outcome
 * through its own RequestCallback. eatingScheduleRequest copies its nine value arguments into a
 * SubmitModel, stores the callback and posts the request. The async listener then forwards the
 * result through two private helpers. Those helpers read the stored callback at delivery time, not
 * the argument of the call that started the request.
 */
package com.galdelix.westland.model

import android.content.Context

import androidx.databinding.BaseObservable

import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

class EatingScheduleModel(var mContext: Context) : BaseObservable() {
    private var mRequestCallback: RequestCallback? = null

    interface RequestCallback {
        fun onRequestResponseSuccess(mResponse: EatingResponse)
        fun onRequestResponseError(errorMessage: String)
    }

    fun eatingScheduleRequest(
        requestCallback: RequestCallback, studentid: String?, allday: String?,
        sunday: String?,
        monday: String?,
        tuesday: String?,
        wednesday: String?,
        thursday: String?,
        friday: String?,
        saturday: String?

    ) {
        // Each value goes through String?.plus with "", so a null argument is sent as the text
        // "null" rather than leaving the field unset. For example, monday = null posts monday as
        // "null".
        val model = SubmitModel()
        model.studentid = studentid + ""
        model.allday = allday + ""
        model.sunday = sunday + ""
        model.monday = monday + ""
        model.tuesday = tuesday + ""
        model.wednesday = wednesday + ""
        model.thursday = thursday + ""
        model.friday = friday + ""
        model.saturday = saturday + ""
        // The callback is kept in a field, so a second call before the first reply arrives makes
        // the new callback receive both replies.
        mRequestCallback = requestCallback
        // The whole SubmitModel is handed to addBodyParameter as the form body instead of being
        // added field by field.
        AndroidNetworking.post(WebService.baseLiveUrl + "family/daily_budget")
            .addBodyParameter(model)
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(EatingResponse::class.java, object : ParsedRequestListener<EatingResponse> {
                override fun onResponse(response: EatingResponse) {
                    RequestResponseSuccess(response)
                }

                override fun onError(anError: ANError) {
                    // The error text prefers anError.response rendered with toString. It falls
                    // back to errorDetail only when response is null.
                    onRequestResponseError((anError.response ?: anError.errorDetail).toString() + "")
                }

            })
    }


    private fun RequestResponseSuccess(mResponse: EatingResponse) {
        mRequestCallback?.onRequestResponseSuccess(mResponse)
    }

    private fun onRequestResponseError(errorMessage: String) {
        mRequestCallback?.onRequestResponseError(errorMessage)
    }

}
