/*
 * Loads the family's payment history with one POST and passes the parsed
 * PaymentHistoryDataResponse to a RequestCallback. RequestData stores the callback, refreshes
 * mFamilyId from the saved login User when one is present, and sends familyid as the only field.
 * When the reply arrives, the listener reports either the parsed data or a fixed no-internet
 * string.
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

class HistoryPaymentRequestModel(var context: Context) : BaseObservable() {
    var mRequestModel: RequestCallback? = null

    interface RequestCallback {
        fun onRequestResponseSuccess(mResponse: PaymentHistoryDataResponse)
        fun onRequestResponseError(errorMessage: String)
    }

    /**
     * The stored callback is replaced on each call, and a reply goes to whichever callback was set
     * last.
     */
    fun RequestData(isRequestCallback: RequestCallback) {
        mRequestModel = isRequestCallback
        // With no saved login, mFamilyId is left as it was and that earlier value is sent.
        if (PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null
        ) {

            mFamilyId = PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java)
                .user_info.familyid

        }
        // No paging parameters are sent; familyid is the only form field.
        AndroidNetworking.post(WebService.baseLiveUrl + "family/payment_history")
            .setTag(this)
            .addBodyParameter("familyid", mFamilyId + "")
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(PaymentHistoryDataResponse::class.java, object :
                ParsedRequestListener<PaymentHistoryDataResponse> {
                override fun onResponse(mDataPaymentHistory: PaymentHistoryDataResponse) {
                    mRequestModel?.onRequestResponseSuccess(mDataPaymentHistory)
                }

                override fun onError(anError: ANError) {
                    // Any error, including ones from the server, maps to the same isNotInternet
                    // text, so callers cannot tell failures apart.
                    mRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet))
                }

            })


    }
}
