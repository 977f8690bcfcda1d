/*
 * Holds the leave form's observable fields and sends the leave request, acting as the callback for
 * its reply. The submit listener sends only when the day count is neither "0" nor negative and
 * shows loading until the success or error callback hides it. The activity is closed only when the
 * reply grants permission. getCountOfDays turns two yyyy-MM-dd strings into an inclusive day count
 * as text.
 */
package com.galdelix.westland.more.leaverequest

import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField

import com.galdelix.westland.BaseViewModel
import com.galdelix.westland.model.DataResponseSuccess
import com.galdelix.westland.model.LeaveRequestModel
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment

import java.text.SimpleDateFormat
import java.util.Date

class ReqeustLeaveViewModel(var activity: AppCompatActivity) : BaseViewModel(activity),LeaveRequestModel.LeaveRequestCallback {

    private val cdp = CalendarDatePickerDialogFragment()
    val mPermisionCountDay = ObservableField("")
    val mStartDateEditext = ObservableField("")
    val mToDateEditext = ObservableField("")
    val mReasonEditext = ObservableField("")
    /**
     * Set by the fragment's onDateSet; submit checks it before sending.
     */
    var mDayCount = ObservableField<String>()
    var mStudentId = ObservableField("")
    var mClassID = ObservableField("")

    val onClickSubmitRequestLeave =  object : View.OnClickListener{
        override fun onClick(view: View?) {
            // The same rule as the fragment's onDateSet applies here, so a count of "0" or a
            // negative count is never sent.
            if(mDayCount.get().toString() != "0" && !mDayCount.get().toString().contains("-")) {
                showLoading()
                mModelReqeustLeave.onLeaveRequest(this@ReqeustLeaveViewModel,
                    mStudentId.get().toString(), mClassID.get().toString(), mStartDateEditext.get().toString(),
                    mToDateEditext.get().toString(),mDayCount.get().toString(),mReasonEditext.get().toString()
                )
            }else{
                Toast.makeText(activity,"Select date wrong.",Toast.LENGTH_SHORT).show()
                hideLoading()
            }
        }
    }

    override fun onRequestReqeustResponseSuccess(mDataResponse: DataResponseSuccess) {
        hideLoading()
       // The request counts as successful only when student_permission is true; otherwise the form
       // stays open.
       if(mDataResponse.student_permission){
           Toast.makeText(activity,"Request leave success",Toast.LENGTH_SHORT).show()
           activity.finish()
       }else{
           Toast.makeText(activity,"Request leave fail",Toast.LENGTH_SHORT).show()
       }
    }

    override fun onRequestResponseError(errorMessage: String) {
        hideLoading()
        Toast.makeText(activity,errorMessage,Toast.LENGTH_SHORT).show()
    }


    /**
     * The count is inclusive. From a date to the same date gives 0 ms / 86400000 + 1 = 1, and from
     * a date to the next day gives 2.
     */
    fun getCountOfDays(createdDateString: String, expireDateString: String): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        var  mCount = 0
        var createdConvertedDate: Date
        var expireCovertedDate: Date
        try {
            createdConvertedDate = dateFormat.parse(createdDateString)
            expireCovertedDate = dateFormat.parse(expireDateString)
            val time1 = expireCovertedDate.getTime()
            val time2 = createdConvertedDate.getTime()
            val msDiff = time1 - time2
            // both days are counted, so add one to the difference
            mCount = (msDiff / (1000 * 60 * 60 * 24)).toInt()+1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mCount.toString()
    }




}
