/*
 * Shows one student's photo and name and edits that student's daily budget, either one amount for
 * all days or one per weekday. onCreate reads the student from the intent, passes its id to the
 * view model and calls setDatas, which fills the header, requests the saved budget and wires the
 * two radio buttons. The reply picks the mode and fills the matching fields, while the listeners
 * and upDate methods keep the buttons, enabled fields and all-day flag in step.
 */
package com.galdelix.westland.balance.setupeatingschedule

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton

import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivitySaveEatingScheduelBinding
import com.galdelix.westland.model.ChildListResponse.ListStudent
import com.galdelix.westland.model.DailyBudgetResponse
import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

class ActivitySaveEatingSchedule :
    BaseActivity<ActivitySaveEatingScheduelBinding, SaveEatingSchudelViewModel>() {

    /**
     * Built on first access, with this activity passed in.
     */
    override val mViewModel: SaveEatingSchudelViewModel by lazy { SaveEatingSchudelViewModel(this) }
    var mData: ListStudent? = null

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetUpCrossBackPressToolbar(getString(R.string.setup))
        // Requires the launching intent to carry a serialized ListStudent under "data"; the cast
        // to a non-null type throws if it is absent.
        mData = intent?.getSerializableExtra("data") as ListStudent
        mViewModel?.mStudentId?.set("${mData?.studentid}")
        setDatas(mData)
    }

    @SuppressLint("ResourceType")
    fun setDatas(mDataChild: ListStudent?) {
        Glide.with(this)
            .load(mDataChild?.image.toString())
            .error(R.drawable.im_error)
            .placeholder(R.drawable.im_error)
            .into(this.findViewById<CircleImageView>(R.id.ivProfileImage))
        findViewById<TextView>(R.id.txtName)?.text = mDataChild?.fullname.toString()

        // The request is asynchronous, so its reply drives the radio buttons after the listeners
        // below are attached.
        onRequestDataFood(mDataChild!!)

        // Each listener calls the other mode's updater with the inverted state; setChecked fires a
        // listener only when the state changes, so the chain stops after one round.
        findViewById<AppCompatRadioButton?>(R.id.everyday_check)?.apply {
            setOnCheckedChangeListener { _, b ->
                upDateSelectByDay(!b)
            }
        }

        findViewById<AppCompatRadioButton?>(R.id.byday_check)?.apply {
            setOnCheckedChangeListener { _, b ->
                upDateSelectByAllDay(!b)
            }
        }
    }

    /**
     * With b false this checks byday_check, unchecks everyday_check, disables the single amount
     * field and clears the all-day flag; b true does the opposite.
     */
    fun upDateSelectByAllDay(b: Boolean) {
        findViewById<AppCompatRadioButton?>(R.id.byday_check)?.isChecked = !b
        findViewById<AppCompatRadioButton>(R.id.everyday_check)?.isChecked = b

        findViewById<EditText?>(R.id.edAllDay)?.isEnabled = b
        mViewModel?.mCheckAllDay?.set(b)
    }

    /**
     * Here b true enables the seven weekday fields. Example: checking everyday_check runs this
     * with false, storing false; if byday_check was checked, unchecking it calls
     * upDateSelectByAllDay(true), which sets the flag back to true and enables edAllDay.
     */
    @SuppressLint("ResourceType")
    fun upDateSelectByDay(b: Boolean) {
        mViewModel?.mCheckAllDay?.set(b)

        findViewById<AppCompatRadioButton>(R.id.byday_check)?.isChecked = b
        findViewById<AppCompatRadioButton>(R.id.everyday_check)?.isChecked = !b

        findViewById<EditText>(R.id.edMonDay)?.isEnabled = b
        findViewById<EditText>(R.id.edTuesDay)?.isEnabled = b
        findViewById<EditText>(R.id.edWenesDay)?.isEnabled = b
        findViewById<EditText>(R.id.edThurDay)?.isEnabled = b
        findViewById<EditText>(R.id.edFriDay)?.isEnabled = b
        findViewById<EditText>(R.id.edSaturDay)?.isEnabled = b
        findViewById<EditText>(R.id.edSunDay)?.isEnabled = b
    }

    /**
     * The tag ties the request to this activity so it can be cancelled by tag.
     */
    fun onRequestDataFood(mData: ListStudent) {
        AndroidNetworking.get(WebService.baseLiveUrl + "family/get_daily_budget")
            .addQueryParameter("studentid", mData.studentid.toString())
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .build().getAsObject(DailyBudgetResponse::class.java,
                object : ParsedRequestListener<DailyBudgetResponse> {
                    @SuppressLint("SetTextI18n", "ResourceType")
                    override fun onResponse(response: DailyBudgetResponse) {
                        // isAllDay == 1: one amount for every day, otherwise an amount per weekday
                        if (response.listStudentDailyBudget[0].isAllDay == 1) {
                            findViewById<AppCompatRadioButton?>(R.id.everyday_check)?.isChecked = true
                            // Called directly because setting isChecked fires no listener when the
                            // button was already checked; it stores false, which the next line
                            // overwrites.
                            upDateSelectByDay(false)
                            mViewModel?.mCheckAllDay?.set(true)
                            findViewById<EditText>(R.id.edAllDay)?.setText(response.listStudentDailyBudget[0].dailyAmount.toString())
                            // Puts the cursor after the loaded amount.
                            findViewById<EditText>(R.id.edAllDay)?.setSelection(findViewById<EditText>(R.id.edAllDay)?.text.toString().length)
                        } else {
                            findViewById<AppCompatRadioButton?>(R.id.everyday_check)?.isChecked = false
                            // Enables the weekday fields so the values below can be edited.
                            upDateSelectByDay(true)
                            mViewModel?.mCheckAllDay?.set(false)
                            findViewById<EditText>(R.id.edMonDay)?.setText(response.listStudentDailyBudget[0].mon.toString())
                            findViewById<EditText>(R.id.edMonDay)?.setSelection(findViewById<EditText>(R.id.edMonDay)?.text.toString().length)
                            findViewById<EditText>(R.id.edTuesDay)?.setText(response.listStudentDailyBudget[0].tue.toString())
                            findViewById<EditText>(R.id.edWenesDay)?.setText(response.listStudentDailyBudget[0].wed.toString())
                            findViewById<EditText>(R.id.edThurDay)?.setText(response.listStudentDailyBudget[0].thur.toString())
                            findViewById<EditText>(R.id.edFriDay)?.setText(response.listStudentDailyBudget[0].fri.toString())
                            findViewById<EditText>(R.id.edSaturDay)?.setText(response.listStudentDailyBudget[0].sat.toString())
                            findViewById<EditText>(R.id.edSunDay)?.setText(response.listStudentDailyBudget[0].sun.toString())
                        }
                    }

                    // Failures are ignored, leaving the form in its previous state.
                    override fun onError(anError: ANError) {}
                })
    }

    override val mVariable: Int
        get() = 1

    override val mLayoutId: Int
        get() = R.layout.activity_save_eating_scheduel
}
