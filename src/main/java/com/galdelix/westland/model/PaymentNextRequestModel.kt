/*
 * Fetches the next payment for the logged-in family. RequestData reads the family id from the
 * saved login object into the shared top-level mFamilyId and posts it to family/next_payment. It
 * then passes either the parsed PaymentNextDataResponse or a localized error string to the
 * caller's RequestCallback. The callback is stored in mRequestModel, so replies go to whichever
 * callback the latest call stored.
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

class PaymentNextRequestModel(var context: Context) : BaseObservable() {

    var mRequestModel: RequestCallback?=null

    interface RequestCallback {
        fun onRequestResponseSuccess(mResponse: PaymentNextDataResponse)
        fun onRequestResponseError(errorMessage: String)
    }

    fun RequestData(isRequestCallback: RequestCallback) {
        mRequestModel = isRequestCallback
        // When no login object is saved, mFamilyId keeps its previous value, which starts as an
        // empty string, and the request is still sent with it.
        if ( PreferenceManager.getInstance(context).getSavedObjectFromPreference(
                Constance.KEY_LOGIN_DATA, User::class.java) != null
        ) {

            mFamilyId = PreferenceManager.getInstance(context)
                    .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java)!!.user_info.familyid
        }
        AndroidNetworking.post(WebService.baseLiveUrl + "family/next_payment").setTag(this)
            .addBodyParameter("familyid", mFamilyId.toString())
            .setPriority(Priority.MEDIUM).build()
            .getAsObject(PaymentNextDataResponse::class.java, object : ParsedRequestListener<PaymentNextDataResponse> {
                override fun onResponse(mResponse: PaymentNextDataResponse) {

                    mRequestModel?.onRequestResponseSuccess(mResponse)
                }

                // Every failure, whatever anError holds, is reported with the same isNotInternet
                // string resource.
                override fun onError(anError: ANError) {

                    mRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
                }
            })
    }
}
