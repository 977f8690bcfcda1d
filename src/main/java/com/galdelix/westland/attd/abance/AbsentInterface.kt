/*
 * Defines the contract for the absence screen. The view starts a request through
 * presnter.onRequestAbsent, and the presenter answers on view with responseSuccess or
 * responseError and toggles the progress bar.
 */
package com.galdelix.westland.attd.abance

import android.content.Context
import com.galdelix.westland.BaseModel
import com.galdelix.westland.BasePresenter
import com.galdelix.westland.BaseView
import com.galdelix.westland.model.AbsencResponse

interface AbsentInterface{

    interface presnter : BasePresenter{

        fun onRequestAbsent(context: Context,mStudentID: String, classId: String)
    }

    interface view : BaseView<presnter>{

        fun responseSuccess(data: AbsencResponse)
        fun responseError(errorMessage: String)
        fun showProgressBar()
        fun hideProgressBar()
    }
    interface model : BaseModel{

    }
}
