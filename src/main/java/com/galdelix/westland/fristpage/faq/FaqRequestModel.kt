/*
 * Fetches one page of FAQ entries from the web service's family/view_faq endpoint, passing the
 * page number as a query parameter, and parses the reply into FAQData. Results go back through
 * RequestCallback. Each call stores its callback in a field. The isInfinitStatus flag sends a
 * success either to the first-page handler or to the appended-page handler. Every failure becomes
 * the localized isNotInternet message.
 */
package com.galdelix.westland.fristpage.faq

import android.content.Context
import androidx.databinding.BaseObservable
import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import java.io.Serializable

class FaqRequestModel(var context: Context):BaseObservable() {

    interface RequestCallback {
        fun onRequestResponseSuccess(mResponse: FAQData)
        fun onRequestInfinitResponseSuccess(mResponse: FAQData)
        fun onRequestResponseError(errorMessage: String)

    }

    /**
     * Holds the callback from the latest requestFaqList call, and the listener reads it only when
     * a response arrives, so an earlier request that is still pending also reports to the newest
     * callback.
     */
    var mRequestModel:RequestCallback?=null

    fun requestFaqList(mRequestCallback: RequestCallback,isInfinitStatus:Boolean,pageNumber:Int){
        mRequestModel = mRequestCallback

        // Tagging the request with this model instance lets the networking library identify its
        // requests by tag, for example to cancel them.
        AndroidNetworking.get(WebService.baseLiveUrl + "family/view_faq")
            .setTag(this)
            .addQueryParameter("page",pageNumber.toString())
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(FAQData::class.java, object : ParsedRequestListener<FAQData> {
                override fun onResponse(mResponse: FAQData) {
                    if(!isInfinitStatus) {
                        mRequestModel?.onRequestResponseSuccess(mResponse)

                    }else{

                        mRequestModel?.onRequestInfinitResponseSuccess(mResponse)

                    }
                }

                // Any failure, whatever its cause, is reported with the same isNotInternet string,
                // and the ANError details are not passed on.
                override fun onError(anError: ANError) {
                    mRequestModel?.onRequestResponseError(
                        errorMessage = context.resources.getString(R.string.isNotInternet).toString())

                }

            })
    }







    /**
     * Serializable so an instance can be carried in an Intent extra or a Bundle, and the list
     * starts empty rather than null.
     */
    data class FAQData(
        var faq:ArrayList<Data> = ArrayList<Data>()
    ):Serializable
    /**
     * One FAQ entry; loadingStatus is a flag alongside the text fields and defaults to false.
     */
    data class Data(

        var loadingStatus: Boolean= false,
        var faqid: String=  "",
        var question: String=  "",
        var answer: String= ""
    ):Serializable
}
