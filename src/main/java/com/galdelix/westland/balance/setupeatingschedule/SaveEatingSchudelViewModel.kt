/*
 * Holds an eating-schedule form's values (one all-day amount, one amount per weekday and a student
 * id) and submits them when the submit listener fires. The click handler shows a loading indicator
 * and passes every field as a string to the eating-schedule request, registering this object as
 * its callback. Both response methods hide the indicator. A true student_daily_budget flag closes
 * the activity, while a false flag or an error only shows a toast.
 */
package com.galdelix.westland.balance.setupeatingschedule

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.ObservableField
import com.galdelix.westland.BaseViewModel
import com.galdelix.westland.R
import com.galdelix.westland.model.EatingResponse
import com.galdelix.westland.model.EatingScheduleModel

class SaveEatingSchudelViewModel(var context: Activity) : BaseViewModel(context), EatingScheduleModel.RequestCallback {

    /**
     * Reached after a completed request; the budget flag in the response decides between finishing
     * the host activity and staying on the form with a failure toast.
     */
    override fun onRequestResponseSuccess(mResponse: EatingResponse) {
        hideLoading()
        if (mResponse.student_daily_budget) {
            Toast.makeText(context, "Success.", Toast.LENGTH_SHORT).show()
            context.finish()
        } else {
            Toast.makeText(context, "Fail.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The form stays open on error, so the same values can be submitted again.
     */
    override fun onRequestResponseError(errorMessage: String) {
        hideLoading()
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Each field is read with get().toString() on submit, so a field that was never set is sent as
     * the text null.
     */
    var mEdAllday: ObservableField<String> = ObservableField()
    var mEdMonday: ObservableField<String> = ObservableField()
    var mEdTuesday: ObservableField<String> = ObservableField()
    var mEdWednesday: ObservableField<String> = ObservableField()
    var mEdThurday: ObservableField<String> = ObservableField()
    var mEdFriday: ObservableField<String> = ObservableField()
    var mEdSaturday: ObservableField<String> = ObservableField()
    var mEdSunday: ObservableField<String> = ObservableField()
    var mStudentId: ObservableField<String> = ObservableField()
    var mCheckAllDay: ObservableField<Boolean> = ObservableField(true)

    val onclickSubmit: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // A missing or disabled all-day field sends "0" as the all-day amount
            var editAllDay = context?.findViewById(R.id.edAllDay) as EditText?
            if (context == null || editAllDay == null || editAllDay?.isEnabled == false) {
                mEdAllday.set("0")
            }
            showLoading()
            mEatingScheduleViewModel?.eatingScheduleRequest(
                requestCallback = this@SaveEatingSchudelViewModel
                , studentid = mStudentId.get().toString()
                , allday = mEdAllday.get().toString()
                , sunday = mEdSunday.get().toString()
                , monday = mEdMonday.get().toString()
                , tuesday = mEdTuesday.get().toString()
                , wednesday = mEdWednesday.get().toString()
                , thursday = mEdThurday.get().toString()
                , friday = mEdFriday.get().toString()
                , saturday = mEdSaturday.get().toString()
            )
        }
    }

}
