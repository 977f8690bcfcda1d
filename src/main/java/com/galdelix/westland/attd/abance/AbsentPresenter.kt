/*
 * Connects the absence screen to AbsentRequestModel. onRequestAbsent shows the progress bar and
 * starts the server call with this presenter as callback. Each of the two callbacks hides the bar
 * before forwarding the response or error message to the view.
 */
package com.galdelix.westland.attd.abance

import android.content.Context
import com.galdelix.westland.model.AbsencResponse
import com.galdelix.westland.model.AbsentRequestModel

class AbsentPresenter(var mView: AbsentInterface.view) : AbsentInterface.presnter,AbsentRequestModel.RequestCallback{
    override fun onRequestAbsent(context: Context, mStudentID: String, classId: String) {
        mView?.showProgressBar()
        AbsentRequestModel(context).getAbsentServer(this, mStudentID, classId)
    }

    override fun onRequestResponseSuccess(mResponse: AbsencResponse) {
        mView?.hideProgressBar()
        mView?.responseSuccess(mResponse)
    }

    override fun onRequestResponseError(errorMessage: String) {
        mView?.hideProgressBar()
        mView?.responseError(errorMessage)
    }
}
