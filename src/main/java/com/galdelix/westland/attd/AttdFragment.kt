/*
 * Shows the attendance records for one day, loaded through AttdRequestModel for the date held in
 * mDataTime and displayed by an AttendentAdapter in a RecyclerView. The date starts as today in
 * yyyy-MM-dd form and changes when the user picks a day from the calendar menu action.
 * Swipe-to-refresh, the snackbar retry action and a picked date all go through swapRefresh, which
 * checks connectivity before asking for data. Results come back through the RequestCallback
 * methods, which hide the progress indicators and then either replace the adapter's contents or
 * offer a retry.
 */
package com.galdelix.westland.attd

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseFragment
import com.galdelix.westland.R
import com.galdelix.westland.attd.AttdRequestModel.AttendentProperty
import com.galdelix.westland.attd.AttdRequestModel.AttendentResponse
import com.galdelix.westland.databinding.FramgntAttdBinding
import com.galdelix.westland.utils.isNetworkConnected
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AttdFragment : BaseFragment<FramgntAttdBinding, AttdViewModel>()
    ,SwipeRefreshLayout.OnRefreshListener,AttdRequestModel.RequestCallback,CalendarDatePickerDialogFragment.OnDateSetListener{


    companion object {

        fun newInstance(): AttdFragment {
            return AttdFragment().apply {
                arguments = Bundle(1)
            }
        }
    }

    /**
     * Built once in setRecylerView; the callbacks reach it through safe calls, so they skip the
     * adapter while it is still null.
     */
    private  var mAttendAdapter: AttendentAdapter?=null

    override val mLayoutId: Int
        get() = R.layout.framgnt_attd
    override val viewModel: AttdViewModel by lazy {
        AttdViewModel(activity!!)
    }

    override val mVariable: Int
        get() = 1

    private val mAttdRequestModel:AttdRequestModel by lazy {
        AttdRequestModel(activity!!)
    }
    /**
     * Holds the rows currently shown; the success callback swaps this reference for the response's
     * list.
     */
    private var mDataStudentAttendentList: ArrayList<AttendentProperty>? = arrayListOf()
    private val FRAG_TAG_DATE_PICKER = "fragment_date_picker_name"
    /**
     * One picker instance is reused for every opening, so a date preselected in onDateSet is shown
     * again the next time.
     */
    private val cdp = CalendarDatePickerDialogFragment()
    /**
     * Date sent with each request, always in yyyy-MM-dd form; it stays empty until
     * onActivityCreated fills it.
     */
    private var mDataTime:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // SimpleDateFormat uses the device's default time zone here, so today means the local
        // calendar day.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        mDataTime= sdf.format(Date())
        val rv = requireView().findViewById<RecyclerView>(R.id.rcyList)
        setRecylerView(rv)

        swapRefresh(true)

        mAttdRequestModel.RequestFromServer(this,mDataTime)
    }
    /**
     * The status flag only decides whether the progress bar is shown; the swipe spinner is handled
     * separately. When offline, it shows a snackbar whose action calls back here with false, turns
     * off the swipe spinner and returns without requesting.
     */
    private fun swapRefresh(status:Boolean){
        val refresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)
        refresh?.setOnRefreshListener(this)
        if (!isNetworkConnected(activity!!)) {
            val rootView = requireView().findViewById<CoordinatorLayout>(R.id.cdl)
            isNoInternetSnakBar(rootView, {
                swapRefresh(false)
            })

            val refresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)
            refresh?.isRefreshing =false

            return
        }
        loading(status)

        mAttdRequestModel.RequestFromServer(this,mDataTime)
    }
    private fun setRecylerView(rv:RecyclerView){
        rv.layoutManager= LinearLayoutManager(activity!!)
        mAttendAdapter= AttendentAdapter(activity!!, mDataStudentAttendentList!!)
        rv.adapter=mAttendAdapter
    }



    override fun onRefresh() {
        swapRefresh(false)
    }

    /**
     * The progress bar is looked up in the activity's layout, not in the fragment's view.
     */
    private fun loading(status:Boolean){
        if (status){
            activity!!.findViewById<ProgressBar>(R.id.pBLoading).setVisibility(View.VISIBLE)
        }else{
            activity!!.findViewById<ProgressBar>(R.id.pBLoading).setVisibility(View.GONE)
        }
    }

    override fun onRequestResponseSuccess(mResponse: AttendentResponse) {
        loading(false)
        // A null list skips this block and reaches the replacement path below, where it becomes an
        // empty list.
        mResponse.AttendenceList?.apply {
            this?.size?.apply {
                // Because apply is inline, the return below leaves the whole callback, not just
                // the lambda.
                if (this.equals(0)) {
                    val refresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)
                    refresh?.isRefreshing = false
                    mDataStudentAttendentList?.clear()
                    mAttendAdapter?.apply {
                        notifyDataSetChanged()
                    }
                    return
                }
            }

        }
        val refresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)
        refresh?.isRefreshing = false
        // Clearing happens before the reassignment, so the old list object is emptied as well as
        // replaced.
        mDataStudentAttendentList?.clear()

        // The adapter is handed the response list (an empty one when the server sent none) through
        // setData, replacing the list it was built with.
        mDataStudentAttendentList =mResponse.AttendenceList ?: arrayListOf()
        mAttendAdapter?.apply {
            setData(mDataStudentAttendentList!!)
        }
    }

    /**
     * The snackbar's action retries the same date with the progress bar shown.
     */
    override fun onRequestResponseError(errorMessage: String) {
        val refresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)
        refresh?.isRefreshing =false
        loading(false)
        val rootView = requireView().findViewById<CoordinatorLayout>(R.id.cdl)
        isNoInternetSnakBar(rootView, {
            swapRefresh(true)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId== R.id.action_celandar){

            cdp.setOnDateSetListener(this);
            cdp.setFirstDayOfWeek(Calendar.SUNDAY);
            cdp.setDoneText( "OK")
            cdp.setCancelText("NO")
            cdp.show(activity!!.supportFragmentManager, FRAG_TAG_DATE_PICKER);
        }
        // The calendar item is not reported as consumed; the superclass result is returned for
        // every item.
        return super.onOptionsItemSelected(item)
    }

    override fun onDateSet(dialog: CalendarDatePickerDialogFragment, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val format = SimpleDateFormat("yyyy-MM-dd")
        // monthOfYear is zero-based, so one is added. Parsing and re-formatting pads single
        // digits, so a month of 3 and a day of 7 become "03" and "07".
        val date= format.parse(""+year+"-"+(monthOfYear+1)+"-"+dayOfMonth)
        val tv = activity!!.findViewById<TextView>(R.id.general_tv_celandar)
        tv?.setText(format.format(date))
        // Keeps the picker on the chosen day when it is reopened.
        cdp.setPreselectedDate (year, monthOfYear, dayOfMonth);
        mDataTime= format.format(date)
        // Reloads the list for the new date with the progress bar showing.
        swapRefresh(true)
    }
}
