/*
 * Fetches the list of campus locations from the family/view_location endpoint and hands the parsed
 * result to a callback supplied by the caller. requestLocationList stores the callback in
 * mRequestModel before sending, and the listener reads that field when the reply arrives. A later
 * call therefore replaces the receiver for any reply still pending. Failures pass a fixed
 * localized no-internet string instead of the error details.
 */
package com.galdelix.westland.fristpage.brandlocation

import android.content.Context
import androidx.databinding.BaseObservable
import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import java.io.Serializable

class BrandRequestModel(var context: Context): BaseObservable() {

    interface RequestCallback {
        fun onRequestResponseSuccess(mResponse: BrandData)
        fun onRequestResponseError(errorMessage: String)
    }

    var mRequestModel: RequestCallback? = null

    data class BrandData(var location: ArrayList<DataLoation> = ArrayList()) : Serializable {
    }
    /**
     * Coordinates stay as strings, so callers must parse them and can receive empty values when
     * the JSON omits them.
     */
    data class DataLoation(var campus: String = "", var latitude: String = "", var longitude: String = ""): Serializable

    fun requestLocationList(mRequestCallback: RequestCallback) {
        mRequestModel = mRequestCallback
        AndroidNetworking.get(WebService.baseLiveUrl + "family/view_location")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(BrandData::class.java, object: ParsedRequestListener<BrandData> {
                override fun onResponse(response: BrandData) {
                    mRequestModel?.onRequestResponseSuccess(response)
                }

                override fun onError(anError: ANError) {
                    mRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet))
                }
            })
    }

}
