/*
 * Drives a leave-request form: when its view is created it asks ChildRequestModel for the user's
 * children and fills a spinner, and picking a child writes student and class ids into
 * ReqeustLeaveViewModel. Both date fields start at today and open one shared date picker, and two
 * flags record which field opened it. onDateSet writes the chosen date into that field, recounts
 * the inclusive day span through getCountOfDays, and stores it in mDayCount, using "0" when the
 * span is not positive.
 */
package com.galdelix.westland.more.leaverequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner

import com.galdelix.westland.BaseFragment
import com.galdelix.westland.R
import com.galdelix.westland.databinding.FragmentFormRequestLeaveBinding
import com.galdelix.westland.model.ChildRequestModel
import com.galdelix.westland.myaccount.ChildrendModelRespone
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.jetbrains.anko.toast

/**
 * A simple [Fragment] subclass.
 *
 */
class ReqeustLeaveFormFragment : BaseFragment<FragmentFormRequestLeaveBinding, ReqeustLeaveViewModel>(), ChildRequestModel.ChildRequestCallback,CalendarDatePickerDialogFragment.OnDateSetListener {


    override val viewModel: ReqeustLeaveViewModel by lazy {
        ReqeustLeaveViewModel(activity as AppCompatActivity)
    }
    override val mLayoutId: Int
        get() = R.layout.fragment_form_request_leave
    // data binding variable id
    override val mVariable: Int
        get() = 1


    /**
     * A single picker instance is shared by the start and end fields, and isStartDate and isToDate
     * tell onDateSet which field to fill.
     */
    var cdp: CalendarDatePickerDialogFragment? = null
    private val FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";
    var isStartDate = false
    var isToDate = false
    /**
     * Callback for the child list request; it calls requireView, so it relies on the fragment's
     * view existing when the response arrives.
     */
    override fun onRequestResponseSuccess(mResponse: ChildrendModelRespone) {
            val adapter = SpinnerChildAdapter(activity,R.layout.item_text_spinner,com.school.westland.R.id.txtName,mResponse.lists)
            requireView().findViewById<AppCompatSpinner>(R.id.spinnerSelectChild)?.adapter = adapter
        requireView().findViewById<AppCompatSpinner>(R.id.spinnerSelectChild)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }

            override fun onItemSelected(adapterView: AdapterView<*>, view: View, pos: Int, l: Long) {
                 // The spinner's adapter items are taken as ChildrendModelRespone.Lists, whose ids
                 // are stored in the view model so the submit step can send them.
                 val child = adapterView.adapter?.getItem(pos) as ChildrendModelRespone.Lists
                 viewModel.mStudentId.set(child.studentid)
                 viewModel.mClassID.set(child.studentClassid)
            }
        }
    }

    override fun onRequestResponseError(errorMessage: String) {
        context?.toast(errorMessage)

    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
         // The child list request starts before the view is inflated, and its result comes back
         // through onRequestResponseSuccess or onRequestResponseError.
         ChildRequestModel(activity!!).childRequest(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dateDefault = dateFormat.format(Date())
        requireView().findViewById<EditText>(R.id.toDataListner).setText(dateDefault)
        requireView().findViewById<EditText>(R.id.txtStartDate).setText(dateDefault)
       // Start and end are both today here, so the difference is zero days and the count shown is
       // 1.
       val countDay =  viewModel.getCountOfDays(dateDefault,dateDefault)
        requireView().findViewById<TextView>(R.id.textViewCountDay).setText("${activity?.getString(R.string.amount_days_leave)} ${countDay} ${activity?.getString(R.string.days)}")


        cdp = CalendarDatePickerDialogFragment()
        view.findViewById<EditText>(R.id.txtStartDate)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                isStartDate =true
                isToDate = false
                // Skipping the call while the dialog is already added keeps a second tap from
                // adding the same fragment again.
                if(cdp!=null && !cdp!!.isAdded) {
                    cdp?.setOnDateSetListener(this@ReqeustLeaveFormFragment)
                    cdp?.setFirstDayOfWeek(Calendar.SUNDAY)
                    cdp?.setDoneText("OK")
                    cdp?.setCancelText("NO")
                    cdp?.show(activity!!.supportFragmentManager, FRAG_TAG_DATE_PICKER)
                }
            }
        })
        // Same as the start field, but the flags make onDateSet fill the end field instead.
        view.findViewById<EditText>(R.id.toDataListner)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                isStartDate =false
                isToDate = true
                if(cdp!=null && !cdp!!.isAdded) {
                    cdp?.setOnDateSetListener(this@ReqeustLeaveFormFragment)
                    cdp?.setFirstDayOfWeek(Calendar.SUNDAY)
                    cdp?.setDoneText("OK")
                    cdp?.setCancelText("NO")
                    cdp?.show(activity!!.supportFragmentManager, FRAG_TAG_DATE_PICKER)
                }
            }
        })
     }


    override fun onDateSet(dialog: CalendarDatePickerDialogFragment, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd");
        // The picker's month is zero-based, so one is added. For month index 2 and day 5, the
        // string holds "-3-5", and parsing and then formatting it gives the zero-padded "-03-05"
        // form that getCountOfDays expects.
        val date = dateFormat.parse(year.toString() + "-" +(monthOfYear +1 ) + "-" + dayOfMonth)
       // Storing the choice makes the next opening of the shared picker start on the date just
       // picked.
       cdp?.setPreselectedDate(year, monthOfYear, dayOfMonth)
        // Any case other than an end-field selection writes to the start field.
        if(!isStartDate && isToDate) {
            requireView().findViewById<EditText>(R.id.toDataListner).setText(dateFormat.format(date))
        }else{

            requireView().findViewById<EditText>(R.id.txtStartDate).setText(dateFormat.format(date))
        }
        val fromdate = requireView().findViewById<EditText>(R.id.txtStartDate).text.toString()
        val todate = requireView().findViewById<EditText>(R.id.toDataListner).text.toString()
        val countDay =  viewModel.getCountOfDays(fromdate,todate)
        // getCountOfDays returns "0" when the end is exactly one day before the start or a date
        // fails to parse. It returns a negative number when the end is earlier still: two days
        // before gives -2+1 = -1. Either case counts as invalid.
        if(countDay =="0"|| countDay.contains("-")){
          context?.toast("Date select wrong")
            viewModel.mDayCount.set("0")
        }else{
            viewModel.mDayCount.set(countDay)
        }
        // The label shows the raw count, even when mDayCount was set to "0" above.
        requireView().findViewById<TextView>(R.id.textViewCountDay).setText("${activity?.getString(R.string.amount_days_leave)} ${countDay} ${activity?.getString(R.string.days)}")
    }





}
