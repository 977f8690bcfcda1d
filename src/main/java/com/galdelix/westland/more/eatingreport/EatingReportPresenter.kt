/*
 * Connects an eating-report view to EatingReportRequestModel. The presenter passes itself as the
 * model callback. Each callback hides the view's progress bar and then forwards the response or
 * error unchanged to the matching view method.
 */
package com.galdelix.westland.more.eatingreport

import com.galdelix.westland.model.EatingReportRequestModel
import com.galdelix.westland.model.EatingReportResponse

class EatingReportPresenter(mView: EatingReportInterface.view):EatingReportInterface.presenter,EatingReportInterface.model {

    var mView: EatingReportInterface.view

    init {
        this.mView = mView
    }

    override fun onRequestEatingReport(isloading : Boolean, studentId : String, offset : String) {
        // A new request model is created on each call, and isloading, studentId and offset are
        // passed through unchanged.
        EatingReportRequestModel().getEatingReport(this,isloading,studentId,offset)
    }

    override fun responseSuccessInfinit(response: EatingReportResponse) {
        mView?.loadinProgressbarHide()
        mView?.responseSuccessInfinit(response)
    }

    override fun responseSuccess(response: EatingReportResponse) {
        mView?.loadinProgressbarHide()
        mView?.responseSuccess(response)
    }

    override fun onErrorThrow(error: String) {
        mView?.loadinProgressbarHide()
        mView?.onErrorThrow(error)
    }


}
