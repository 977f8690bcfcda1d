/*
 * Fetches the phone-contact data with a GET to the live base URL plus a fixed path, parses the
 * body into CallUsResponse and reports the result to the callback passed in most recently. The
 * callback sits in a field, so the listener reads it only when the answer arrives; an error
 * delivers the no-internet string, not the server's message.
 */
package com.galdelix.westland.fristpage.callus

import android.content.Context

import androidx.databinding.BaseObservable

import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

class RequestModelCallus(var context: Context) : BaseObservable() {
    /**
     * Replaced on each request, so answers to requests still pending also go to the newest
     * callback.
     */
    var mRequestModel: RequestCallback? = null

    interface RequestCallback {
        fun onRequestResponseSuccess(mResponse: CallUsResponse)
        fun onRequestResponseError(errorMessage: String)
    }
    fun requestCallusList(mRequestCallback: RequestCallback) {
        this.mRequestModel = mRequestCallback
        // The request is tagged with this model instance.
        AndroidNetworking.get(WebService.baseLiveUrl+"family/view_phone_contact")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(CallUsResponse::class.java, object : ParsedRequestListener<CallUsResponse> {
                override fun onResponse(mResponse: CallUsResponse) {
                    mRequestModel?.onRequestResponseSuccess(mResponse)
                }

                override fun onError(anError: ANError) {
                    mRequestModel?.onRequestResponseError(
                        context.resources.getString(R.string.isNotInternet).toString())
                }
            })
    }
}
