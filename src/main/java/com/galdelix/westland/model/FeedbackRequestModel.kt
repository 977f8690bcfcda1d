/*
 * Sends family feedback, and messages to a teacher, as form POSTs. The outcome goes to a
 * RequestCallback as either a status-only DataFeedback or a fixed no-internet string. Both request
 * methods use the same order: store the callback, refresh mFamilyId from the saved login User when
 * one exists, then post. mFamilyId is declared outside this class, so any other code that assigns
 * it shares its value.
 */
package com.galdelix.westland.model

import android.content.Context

import androidx.databinding.BaseObservable

import com.galdelix.westland.R
import com.galdelix.westland.login.User
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

class FeedbackRequestModel(var context: Context) : BaseObservable() {
    /**
     * Replaced on each request call. Every reply is delivered to whichever callback was stored
     * last, even a reply to an earlier call.
     */
    var mRequestModel: RequestCallback? = null

    interface RequestCallback {
        fun onRequestResponseSuccess(mResponse: DataFeedback)
        fun onRequestResponseError(errorMessage: String)
    }

    /**
     * Posts the title, plus the message as the description field, to family/feedback along with
     * the family id.
     */
    fun onRequestFeedBack(isRequestCallback: RequestCallback, title: String, message: String) {
        mRequestModel = isRequestCallback
        // Without saved login data the id is not refreshed, so the request carries whatever
        // mFamilyId already held.
        if (PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null
        ) {

            // Reads and deserializes the saved User a second time to take user_info.familyid.
            mFamilyId = PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java)
                .user_info.familyid

        }
        AndroidNetworking.post(WebService.baseLiveUrl + "family/feedback")
            .setTag(this)
            .addBodyParameter("familyid", mFamilyId + "")
            .addBodyParameter("title", title)
            .addBodyParameter("description", message)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DataFeedback::class.java, object :
                ParsedRequestListener<DataFeedback> {
                override fun onResponse(mResponse: DataFeedback) {
                    mRequestModel?.onRequestResponseSuccess(mResponse)
                }

                override fun onError(anError: ANError) {
                    // Every failure, including server error codes, is reported as the
                    // isNotInternet string. The ANError itself is not passed on.
                    mRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet))
                }

            })


    }

    /**
     * Same flow as onRequestFeedBack, except that the text goes in a message field and teacher_id
     * and campus_id are added to the form.
     */
    fun onRequestSendToTeacher(isRequestCallback: RequestCallback, teacher_id: String, campus_id: String, title: String, message: String) {
        mRequestModel = isRequestCallback
        if (PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null
        ) {

            mFamilyId = PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java)
                .user_info.familyid

        }
        // Replies parse into the same DataFeedback as feedback replies, so callers see only a
        // status number.
        AndroidNetworking.post(WebService.baseLiveUrl + "family/save_message")
            .setTag(this)
            .addBodyParameter("familyid", mFamilyId + "")
            .addBodyParameter("title", title)
            .addBodyParameter("message", message)
            .addBodyParameter("teacher_id", teacher_id)
            .addBodyParameter("campus_id", campus_id)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DataFeedback::class.java, object :
                ParsedRequestListener<DataFeedback> {
                override fun onResponse(mResponse: DataFeedback) {
                    mRequestModel?.onRequestResponseSuccess(mResponse)
                }

                override fun onError(anError: ANError) {
                    mRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet))
                }

            })


    }

    /**
     * Reply body shared by both endpoints. status stays 0 when the server omits it.
     */
    data class DataFeedback(
        var status: Int = 0
    )

}
