/*
 * Fetches a family's student classes and a student's paged score report list through
 * AndroidNetworking GET requests, parsing the JSON replies into the nested data classes and
 * handing them to callback interfaces supplied by the caller. Each request method first stores its
 * callback in a field, and the asynchronous listener reads that field only when the response
 * arrives, so calling the same method again sends any pending result to the newest callback. The
 * class request relies on the shared mFamilyId, which is refreshed from the saved login User when
 * one exists. Request errors reach callers only as a localized message, never as the ANError
 * itself.
 */
package com.galdelix.westland.home.persionallearninggoal

import android.content.Context

import androidx.databinding.BaseObservable

import com.galdelix.westland.R
import com.galdelix.westland.login.User
import com.galdelix.westland.model.mFamilyId
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

import java.io.Serializable

/**
 * Holds the Context used to read preferences and error strings; the two callback fields below are
 * the only state kept per instance.
 */
class ChildClassRequestModel(var context: Context) : BaseObservable() {
    var mChildRequestModel: ChildRequestCallback? = null
    var mChilScoredRequestModel: ChildScoreListRequestCallback? = null
    fun getStudentClassRequest(isRequestCallback: ChildRequestCallback) {
        mChildRequestModel = isRequestCallback
        // When no User is saved, this block is skipped and the request below sends whatever value
        // mFamilyId already holds.
        if (PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(
                    Constance.KEY_LOGIN_DATA,
                    User::class.java
                ) != null
        ) {
            mFamilyId = PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(
                    Constance.KEY_LOGIN_DATA,
                    User::class.java
                ).user_info.familyid
        }
        // The query value is mFamilyId converted to a string, so the server receives it as text.
        AndroidNetworking.get(WebService.baseLiveUrl + "family/student_class")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .addQueryParameter("familyid", mFamilyId.toString())
            .build()
            .getAsObject(
                StudentClassResponse::class.java,
                object :
                    ParsedRequestListener<StudentClassResponse> {
                    override fun onResponse(mChildDataResponse: StudentClassResponse) {
                        mChildRequestModel?.onRequestResponseSuccess(mChildDataResponse)
                    }

                    // The ANError is discarded, so every failure reaches the callback as the same
                    // isNotInternet string.
                    override fun onError(anError: ANError) {
                        mChildRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
                    }
                })
    }

    /**
     * Wraps the student_class array of the reply; the list has no default, so it must be supplied
     * when constructing.
     */
    data class StudentClassResponse(
        var student_class: ArrayList<StudentClassData>
    ) : Serializable


    data class StudentClassData(
        var student_image: String = "",
        var studentid: String = "",
        var student_name: String = "",
        var schoolid: String = "",
        var schlevelid: String = "",
        var classid: String = "",
        var grade_levelid: String = "",
        var class_name: String = "",
        var score_date: String = "",
        var use_progress_report: String = "",
        var loadingStatus: Boolean = false
    ) : Serializable

    /**
     * Implemented by the screen that starts getStudentClassRequest; one of its two methods runs
     * per completed request.
     */
    interface ChildRequestCallback {
        fun onRequestResponseSuccess(mResponse: StudentClassResponse)
        fun onRequestResponseError(errorMessage: String)
    }


    /**
     * All four values are sent as query strings without change; loadingStatus is captured by the
     * listener, so false sends the parsed page to onRequestResponseSuccess and true sends it to
     * onRequestResponseInfiniteSuccess.
     */
    fun getStudentScoreListRequest(
        isRequestCallback: ChildScoreListRequestCallback, upr: String,
        class_id: String, student_id: String, pageIndex: String, loadingStatus: Boolean) {
        mChilScoredRequestModel = isRequestCallback
        AndroidNetworking.get(WebService.baseLiveUrl + "family/view_score_report_list")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .addQueryParameter("upr", upr.toString())
            .addQueryParameter("classid", class_id.toString())
            .addQueryParameter("studentid", student_id.toString())
            .addQueryParameter("page", pageIndex.toString())
            .build()
            .getAsObject(
                StudentScoreListResponse::class.java,
                object : ParsedRequestListener<StudentScoreListResponse> {
                    override fun onResponse(mResponse: StudentScoreListResponse) {
                        // loadingStatus marks a follow-up page load for infinite scrolling
                        if (!loadingStatus)
                            mChilScoredRequestModel?.onRequestResponseSuccess(mResponse)
                        else
                            mChilScoredRequestModel?.onRequestResponseInfiniteSuccess(mResponse)
                    }

                    // Errors are not split by loadingStatus, so the first-page and later-page
                    // paths share this one error callback.
                    override fun onError(anError: ANError) {
                        mChilScoredRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
                    }
                })
    }

    /**
     * score_report_list is required in the constructor, while the two progress-report strings
     * default to empty.
     */
    data class StudentScoreListResponse(
        var use_progress_report: String = "",
        var user_progress_report: String = "",
        var score_report_list: ArrayList<StudentScoreList>
    ) : Serializable

    data class StudentScoreList(
        var report_id: String = "",
        var title: String = "",
        var learning_program: String = "",
        var loadingStatus: Boolean = false
    ) : Serializable

    interface ChildScoreListRequestCallback {
        fun onRequestResponseSuccess(mResponse: StudentScoreListResponse)
        fun onRequestResponseInfiniteSuccess(mResponse: StudentScoreListResponse)
        fun onRequestResponseError(errorMessage: String)
    }
    /**
     * Carries a numeric status, a message and the detail text of a single score report, each with
     * an empty or zero default.
     */
    data class DetailScoreData(
        var status: Int = 0,
        var msg: String = "",
        var use_progress_report: String = "",
        var score_report_detail: String = ""
    ) : Serializable
}
