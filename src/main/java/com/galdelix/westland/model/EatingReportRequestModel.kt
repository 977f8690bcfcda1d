/*
 * Fetches one page of a student's eating report and passes the parsed EatingReportResponse to an
 * EatingReportInterface.model callback. getEatingReport first stores the callback. It then sends a
 * GET with the student id, the offset and a fixed limit. When the reply arrives, the listener
 * routes a success to one of two callbacks, or forwards the error code as text.
 */
package com.galdelix.westland.model

import com.galdelix.westland.more.eatingreport.EatingReportInterface
import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

class EatingReportRequestModel {
    /**
     * The listener reads this field when the reply arrives, not when the request starts. So if
     * getEatingReport is called again before an earlier reply lands, that earlier reply goes to
     * the newer callback.
     */
    var mChildRequestModel: EatingReportInterface.model? = null

    fun getEatingReport(isRequestCallback: EatingReportInterface.model, isLoading: Boolean, studentId: String, offset: String) {
        mChildRequestModel = isRequestCallback

        // The page size is fixed at 10 and the offset is passed through as given. Tagging the
        // request with this model lets it be cancelled by tag.
        AndroidNetworking.get(WebService.baseLiveUrl + "family/eating_report")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .addQueryParameter("studentid", studentId + "")
            .addQueryParameter("offset", offset + "")
            .addQueryParameter("limit", "10")
            .build()
            .getAsObject(
                EatingReportResponse::class.java,
                object : ParsedRequestListener<EatingReportResponse> {
                    override fun onResponse(mResponse: EatingReportResponse) {
                        // isLoading picks the callback: false goes to responseSuccess and true
                        // goes to responseSuccessInfinit. The response object is passed on
                        // unchanged either way.
                        if (!isLoading) {
                            mChildRequestModel?.responseSuccess(mResponse)
                        } else {
                            mChildRequestModel?.responseSuccessInfinit(mResponse)
                        }
                    }

                    override fun onError(anError: ANError) {
                        // Only the numeric error code is forwarded, as text such as "404". The
                        // body and detail of the ANError are dropped.
                        mChildRequestModel?.onErrorThrow(anError.errorCode.toString() + "")
                    }
                })
    }
}
