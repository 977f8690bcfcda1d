/*
 * Fetches one student's personal learning goal detail from the live web service and hands the
 * parsed result to a callback supplied by the caller. The caller passes a DataRequestCallback with
 * the school, level, grade, class, student and score date. The model stores the callback, sends
 * those values as GET query parameters, and on completion calls either the success or the error
 * method. DataResponse holds the whole body as one list_detail string and is Serializable.
 */
package com.galdelix.westland.home.persionallearninggoal

import android.content.Context
import androidx.databinding.BaseObservable
import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import java.io.Serializable

class LearningGoalDetailRequestModel(var context: Context) : BaseObservable() {


    data class DataResponse(var list_detail: String = "") : Serializable

    /**
     * interface to provide request response methods
     */
    interface DataRequestCallback {
        fun onRequestResponseError(errorMessage: String)
        fun onRequestResponseSuccess(mResponse: DataResponse)
    }

    /**
     * Kept in a field rather than captured by the listener, so a newer call replaces it and an
     * earlier request still in flight reports to the newest callback.
     */
    var mDataRequestCallback: DataRequestCallback? = null

    fun getLearningGaolDetail(
        isRequestCallback: LearningGoalDetailRequestModel.DataRequestCallback,
        schoolid: String,
        schlevelid: String,
        grade_levelid: String,
        classid: String,
        studentid: String,
        score_date: String,
    ) {

        mDataRequestCallback = isRequestCallback

        println("Personal:$schoolid , $schlevelid , $grade_levelid , $classid , $studentid , $score_date")
        // Tagging with this model instance lets the library cancel its requests by that tag; the
        // response body is parsed straight into DataResponse.
        AndroidNetworking.get(WebService.baseLiveUrl + "family/view_personal_learning_goal_detail")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .addQueryParameter("schoolid", schoolid)
            .addQueryParameter("schlevelid", schlevelid)
            .addQueryParameter("grade_levelid", grade_levelid)
            .addQueryParameter("classid", classid)
            .addQueryParameter("studentid", studentid)
            .addQueryParameter("score_date", score_date)
            .build()
            .getAsObject(DataResponse::class.java, object : ParsedRequestListener<DataResponse> {
                override fun onResponse(mChildDataResponse: DataResponse) {
                    mDataRequestCallback?.onRequestResponseSuccess(mChildDataResponse)
                }

                // Every failure, whether network, HTTP status or parsing, is reported with the
                // same isNotInternet string, and the ANError details are dropped.
                override fun onError(anError: ANError) {
                    mDataRequestCallback?.onRequestResponseError(
                        context.resources.getString(R.string.isNotInternet)
                    )
                }
            })
    }

}
