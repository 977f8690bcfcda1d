/*
 * Fetches the campus list over HTTP and reports it back through RequestCallback. requestCampuses
 * stores the callback and sends a GET to the family/view_campuses path under
 * WebService.baseLiveUrl. The reply is parsed into a ContactResponse that holds a list of
 * ContactData.
 */
package com.galdelix.westland.fristpage.contactus

import android.content.Context
import androidx.databinding.BaseObservable
import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

class ContactRequestModel(var context: Context) : BaseObservable() {

    interface RequestCallback {

        fun onRequestResponseSuccess(mResponse: ContactResponse)

        fun onRequestResponseError(errorMessage: String)
    }

    var mRequestModel: RequestCallback? = null


    fun requestCampuses(isRequestCallback: RequestCallback) {
        // The listener reads this field only when the reply arrives, so a second call made before
        // the first completes sends both results to the newer callback.
        mRequestModel = isRequestCallback


        AndroidNetworking.get(WebService.baseLiveUrl +"family/view_campuses")
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(ContactResponse::class.java, object : ParsedRequestListener<ContactResponse> {
                    override fun onResponse(mResponse: ContactResponse) {
                        mRequestModel?.onRequestResponseSuccess(mResponse)
                    }

                    override fun onError(anError: ANError) {
                        // Every failure, whatever its cause, is reported with the same
                        // isNotInternet string.
                        mRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet))
                    }
                })
    }

    data class ContactResponse(var campuses: ArrayList<ContactData> = ArrayList())

    /**
     * All fields default to empty strings, which gives the class a no-argument constructor.
     */
    data class ContactData(var campus: String="", var tel: String="", var email: String = "",
                           var address: String="", var img_path: String="")
}
