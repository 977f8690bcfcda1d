/*
 * Fetches the student class list for the logged-in family from the web service and passes the
 * parsed result to a caller's callback. getStudentClass first stores the callback and refreshes
 * the shared mFamilyId from saved login data when that data exists. It then sends an asynchronous
 * GET whose success or error is forwarded to the stored callback. StudentClassResponse and
 * StudentProperty are the Serializable shapes the reply is parsed into.
 */
package com.galdelix.westland.studentclass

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
import java.util.ArrayList

/**
 * Model for Student class List
 */
class StudentClassModel(var context: Context) : BaseObservable() {

    /**
     * Only the latest callback is kept, so if a second call arrives before the first reply, both
     * replies go to the newer callback.
     */
    var mRequestModel: RequestCallback? = null

    fun getStudentClass(mRequestCallback: RequestCallback) {
        mRequestModel = mRequestCallback

        // Without saved login data, mFamilyId keeps its earlier value, and that value is sent as
        // the query parameter.
        if (PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null) {
            mFamilyId = PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
        }

        AndroidNetworking.get("${WebService.baseLiveUrl}family/student_class")
            .setTag(this)
            .addQueryParameter("familyid", mFamilyId.toString())
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(StudentClassResponse::class.java,
                object : ParsedRequestListener<StudentClassResponse> {
                    override fun onResponse(mResponse: StudentClassResponse) {
                        mRequestModel?.onRequestResponseSuccess(mResponse)
                    }

                    // Every kind of error gets the same isNotInternet string, and the ANError
                    // details are not passed on.
                    override fun onError(anError: ANError) {
                        mRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet))
                    }

                })
    }


    data class StudentClassResponse(
        var student_class: ArrayList<StudentProperty>
    ) : Serializable

    /**
     * Each field has an empty-string default, so the class can also be built with no arguments.
     */
    data class StudentProperty(
        var student_image: String = "",
        var studentid: String = "",
        var student_name: String = "",
        var classid: String = "",
        var class_name: String = ""
    ) : Serializable


    /**
     * Both methods are called on whichever callback mRequestModel holds when the reply arrives.
     */
    interface RequestCallback {
        fun onRequestResponseError(errorMessage: String)
        /**
         * onResponse always passes a non-null response.
         */
        fun onRequestResponseSuccess(mResponse: StudentClassModel.StudentClassResponse)
    }
}
