/*
 * Declares the contract between an eating-report screen, its presenter and the request model. The
 * presenter takes a loading flag, a student id and an offset. Model callbacks carry an
 * EatingReportResponse or an error string back toward the view, with responseSuccessInfinit kept
 * apart from responseSuccess.
 */
package com.galdelix.westland.more.eatingreport

import com.galdelix.westland.BaseModel
import com.galdelix.westland.BasePresenter
import com.galdelix.westland.BaseView
import com.galdelix.westland.model.EatingReportResponse

interface EatingReportInterface{

    interface view :BaseView<presenter>{
        fun loadingProgressbarShow()
        fun loadinProgressbarHide()
        fun responseSuccess(response : EatingReportResponse)
        fun onErrorThrow(error :String)
        fun responseSuccessInfinit(response : EatingReportResponse)
    }

    interface presenter: BasePresenter{
        fun onRequestEatingReport(isloading : Boolean, studentId: String, offset: String)
    }

    interface model :BaseModel{
        fun responseSuccess(response : EatingReportResponse)
        fun onErrorThrow(error :String)
        fun responseSuccessInfinit(response : EatingReportResponse)
    }
}
