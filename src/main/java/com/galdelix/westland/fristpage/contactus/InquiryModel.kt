/*
 * Sends one inquiry as a POST to the family/save_inquiry path under the base live URL and routes
 * the parsed reply back through a caller-supplied callback. requestInquiry stores the callback in
 * a field before sending, and both listener branches call the private forwarders, which read that
 * field only when the reply arrives.
 */
package com.galdelix.westland.fristpage.contactus

import android.content.Context
import androidx.databinding.BaseObservable
import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

class InquiryModel(var mContext: Context) : BaseObservable() {


    /**
     * Each request replaces this, so an earlier request still in flight reports to the newest
     * callback.
     */
    private var mInquiryRequestCallback: InquiryRequestCallback? = null

     fun requestInquiry(
         inquiryRequestCallback: InquiryRequestCallback,
         name: String?,
         phone: String?,
         email: String?,
         message: String?
         ) {
        // A null argument becomes the text "null" here, since toString on a null receiver returns
        // that.
        val body = PostBody(name.toString(),phone.toString(),email.toString(),message.toString())
        mInquiryRequestCallback = inquiryRequestCallback
         AndroidNetworking.post(WebService.baseLiveUrl+ "family/save_inquiry")
            .addBodyParameter(body)
            .setTag(this@InquiryModel)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DataRespone::class.java, object : ParsedRequestListener<DataRespone> {
                override fun onResponse(mResponse: DataRespone) {
                    // Only status 1 counts as success; any other value, including 0 from a missing
                    // status, reports "Send error".
                    if (mResponse.status==1)
                        onRequestResponseSuccess(mResponse)
                    else
                    onRequestResponseError("Send error")
                }
                override fun onError(anError: ANError) {
                    // the response is absent when the request fails before reaching the server
                    onRequestResponseError((anError.response ?: anError.errorDetail).toString())
                }
            })

    }

    interface InquiryRequestCallback {
        fun onRequestResponseSuccess(mResponse: DataRespone)

        fun onRequestResponseError(errorMessage: String)
    }

    private fun onRequestResponseSuccess(mResponse: DataRespone) {
        mInquiryRequestCallback?.onRequestResponseSuccess(mResponse)

    }

    private fun onRequestResponseError(errorMessage: String) {
        mInquiryRequestCallback?.onRequestResponseError(errorMessage)
    }
}
