/*
 * Fetches one page of a student's homework from the family/view_homework endpoint and hands the
 * parsed result to a RequestCallback. getStudentHomework stores the callback in mRequestModel
 * before building the GET request. The asynchronous listener reads that field only when the reply
 * arrives, so a later call redirects any earlier pending responses to the newer callback. Replies
 * are parsed into HomeworkResponse, whose list items are StudentHomworkProperty records.
 */
package com.galdelix.westland.homework

import android.content.Context

import androidx.databinding.BaseObservable

import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

import java.io.Serializable
import java.util.ArrayList

class HomeworkModel(var context: Context) : BaseObservable() {

    data class HomeworkResponse(var view_homework: ArrayList<StudentHomworkProperty>) : Serializable

    data class HomeworkDetailResponse(var homework: StudentHomworkProperty) : Serializable


    data class StudentHomworkProperty(var inifinit: Boolean = false,var homework_date : String = "", var homework_due_date : String = "", var homework_title : String = "", var homework_comment : String = ""
                                      ,var homework_id : String = "", var student_image : String = "", var homework_file_type : String = "", var homework_file_url : String = "") : Serializable


    /**
     * Each argument is sent as a query parameter, and empty class or student ids are still sent;
     * the page number is converted to text, so the default 0 goes out as page=0.
     */
    fun getStudentHomework(mRequestCallback: RequestCallback, isInfinited :Boolean, classid : String = "", studentid : String = "" , pageIn : Int = 0) {
        mRequestModel = mRequestCallback
        println(classid+" "+studentid)
        AndroidNetworking.get(WebService.baseLiveUrl+"family/view_homework")
                .setTag(this)
                .addQueryParameter("classid", classid)
                .addQueryParameter("studentid", studentid)
                .addQueryParameter("page",pageIn.toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(HomeworkResponse::class.java, object : ParsedRequestListener<HomeworkResponse> {
                    override fun onResponse(mResponse: HomeworkResponse) {
                        // The flag chooses the success callback: false calls
                        // onRequestResponseSuccess, while true calls
                        // onRequestInfinitResponseSuccess instead.
                        if(!isInfinited)
                            mRequestModel?.onRequestResponseSuccess(mResponse)
                        else mRequestModel?.onRequestInfinitResponseSuccess(mResponse)
                    }

                    override fun onError(anError: ANError) {
                        // Every failure, whatever its cause, is reported with the same localized
                        // no-internet string.
                        mRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet))

                    }

                })

    }

    interface RequestCallback {
        fun onRequestInfinitResponseSuccess(mResponse: HomeworkResponse)
        fun onRequestResponseSuccess(mResponse: HomeworkResponse)
        fun onRequestResponseError(errorMessage: String)
    }

    var mRequestModel: RequestCallback? =null



}
