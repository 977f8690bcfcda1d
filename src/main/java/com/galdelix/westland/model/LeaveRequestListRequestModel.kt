/*
 * Pages through a family's student permission list with GET requests of ten items at a time. Each
 * parsed ListRequestResponse goes to a RequestCallback. RequestData stores the callback, refreshes
 * mFamilyId from the saved login User and then queries. The caller's loadingStatus flag decides
 * which success callback receives the page, while errors always go to a single callback.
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

class LeaveRequestListRequestModel(var context: Context) : BaseObservable() {
    /**
     * Overwritten on each call and read when the reply lands, so overlapping calls all deliver to
     * the latest callback.
     */
    var mRequestModel: RequestCallback? = null

    interface RequestCallback {
        fun onRequestResponseSuccess(mResponse: ListRequestResponse)
        fun onRequestResponseError(errorMessage: String)
        fun onRequestInfiniteResponseSuccess(mResponse: ListRequestResponse)
    }

    /**
     * mPageNumber is sent unchanged as the offset query value, so the caller chooses what the
     * offset counts. The limit stays at 10.
     */
    fun RequestData(isRequestCallback: RequestCallback, loadingStatus: Boolean, mPageNumber: String) {
        mRequestModel = isRequestCallback
        // Skipped when nothing is saved, which leaves mFamilyId with its prior value for the
        // query.
        if (PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null
        ) {

            mFamilyId = PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java)
                .user_info.familyid

        }
        AndroidNetworking.get(WebService.baseLiveUrl + "family/list_student_permission")
            .setTag(this)
            .addQueryParameter("familyid", mFamilyId + "")
            .addQueryParameter("limit", "10")
            .addQueryParameter("offset", mPageNumber)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(ListRequestResponse::class.java, object :
                ParsedRequestListener<ListRequestResponse> {
                override fun onResponse(mResponse: ListRequestResponse) {
                    // loadingStatus false goes to onRequestResponseSuccess and true goes to
                    // onRequestInfiniteResponseSuccess. For example, RequestData(cb, true, "10")
                    // delivers through the infinite callback.
                    if (!loadingStatus) {
                        mRequestModel?.onRequestResponseSuccess(mResponse)
                    } else {
                        mRequestModel?.onRequestInfiniteResponseSuccess(mResponse)
                    }
                }

                override fun onError(anError: ANError) {
                    // Whatever the flag, every failure becomes the isNotInternet string and goes
                    // to onRequestResponseError.
                    mRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet))
                }

            })


    }
}
