/*
 * Shows a student's daily food schedule for a chosen weekday, paged into a RecyclerView, and lets
 * the user remove entries. The child list request fills the student spinner. Choosing a student or
 * a day resets pageIndex and loads page 1 behind a blocking dialog. Scrolling appends a loading
 * row and asks for the next page. Each success callback increments pageIndex, so the next request
 * asks for the following page. The dialog, mDataList and pageIndex are shared by every request
 * path, and errors from both loading and removal flow through onRequestResponseError.
 */
package com.galdelix.westland.more.foodschedule

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.model.ChildListResponse
import com.galdelix.westland.model.ChildRequestModel
import com.galdelix.westland.model.ChildRequestModel.RemoveDailyFoodDaily
import com.galdelix.westland.model.DailyFoodResponse
import com.galdelix.westland.model.DailyFoodResponse.ListDailyFood
import com.galdelix.westland.utils.dropLoadingRow
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView

import java.util.Calendar
import java.util.TimeZone

import kotlinx.android.synthetic.main.activity_show_food.*
import org.jetbrains.anko.toast

class ShowFoodActivity : ActivityBase(), ChildRequestModel.ChildOnListRequestCallback,
    InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,ChildRequestModel.ProductDailyRequestCallback, ListProductDailyAdapter.setOnClickListener,
    ChildRequestModel.ProductRemoveRequestCallback {

    var mAdapter: ListProductDailyAdapter? = null
    var mProgressBar: ProgressDialog? = null
    /**
     * Weekday in getDay's numbering, Monday 1 through Sunday 7; it is sent as text with every food
     * request.
     */
    var currentDayOfWeek: Int = 1
    var mDataList = ArrayList<ListDailyFood>()
    var mStudentID:String=""
    /**
     * Page number for the next request: reset to 1 on a new selection and incremented on each
     * successful response, so after page 1 arrives, onLoadMoreData asks for "2".
     */
    var pageIndex:Int=1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_food)

        onSetUpCrossBackPressToolbar(getString(R.string.food_schedule))

        val rv = findViewById<RecyclerView>(R.id.cylProduct)
        setRecylerView(rv)

        val calendar = Calendar.getInstance(TimeZone.getDefault())
        // Calendar counts Sunday as 1 and Saturday as 7; shifting by 5 modulo 7 gives Monday
        // (2+5)%7+1 = 1, Saturday (7+5)%7+1 = 6 and Sunday (1+5)%7+1 = 7.
        currentDayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
        // The reply arrives in onRequestResponseSuccess, which fills the student spinner and so
        // triggers the first food load.
        ChildRequestModel(this).childListOneRequest(this)
        // Finds today's label in the day spinner; this only works if getDay returns the exact
        // strings the spinner adapter holds.
        val position = (spinner_Days.adapter as ArrayAdapter<String>).getPosition(getDay(currentDayOfWeek, this))
        spinner_Days?.setSelection(position, true)

        updateDayOfMonth(getDay(currentDayOfWeek, this))
        spinner_Days?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Spinner positions map to getDay's numbering (position 0, Monday, becomes 1;
                // position 6, Sunday, becomes 7), so the day list must keep that order.
                currentDayOfWeek = position + 1
                pageIndex=1
                updateDayOfMonth(getDay( currentDayOfWeek, this@ShowFoodActivity))
                onLoadProductList(mStudentID,currentDayOfWeek.toString(),false,pageIndex.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

    }

    fun updateStudentName(mStudentName:String) {
        txStudentNameSelectd?.text = mStudentName
    }
    fun updateDayOfMonth(mDataDay:String){
        txtDays?.text = mDataDay
    }

    override fun onRequestResponseSuccess(mResponse: ChildListResponse) {
        val arrInfoChild: ArrayList<ChildListResponse.ListStudent> =
            mResponse.listStudent as ArrayList<ChildListResponse.ListStudent>

        val adapter = SpinnerFoodScheduleChildAdapter(this, R.layout.item_text_spinner,
            com.school.westland.R.id.txtName, arrInfoChild)
        spinner_StudentChild?.adapter = adapter

        spinner_StudentChild?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // for selected new item
                pageIndex=1
                val mStudent:ChildListResponse.ListStudent = parent.adapter?.getItem(position) as ChildListResponse.ListStudent
                // The ID is passed through Int before it is sent as text, so it goes out as a
                // plain whole number.
                mStudentID= mStudent.studentid.toInt().toString()
                updateStudentName(mStudent.fullname.toString())
                onLoadProductList(mStudentID,currentDayOfWeek.toString(),false,pageIndex.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

                //for first item is default in list
                val mStudent:ChildListResponse.ListStudent = parent.adapter?.getItem(0) as ChildListResponse.ListStudent
                mStudentID= mStudent.studentid.toInt().toString()
            }

        }
    }

    override fun onRequestResponseError(errorMessage: String) {
        mProgressBar?.dismiss()
        // A failed next page drops its loading row.
        mDataList.dropLoadingRow(mAdapter) { it.loadingStatus }
        toast(errorMessage)

    }

    fun  onLoadProductList(studentID:String,dayOfWeek:String,isLoad:Boolean,indexNumber:String){
        // A next-page load shows the loading row added by onLoadMoreData instead of a blocking
        // dialog.
        if (!isLoad)
            mProgressBar=ProgressDialog.show(this, "", "Loading. Please wait...", true)
        ChildRequestModel(this).getProductFoodDaily(
            this,studentID,dayOfWeek,isLoad,indexNumber)
    }


    override fun onRequestProdcutResponseSuccess(mResponse: DailyFoodResponse) {
        mProgressBar?.dismiss()
       // Incremented before the empty check, so an empty reply still advances the page number.
       pageIndex++
        if (mResponse.listDailyFood==null || mResponse.listDailyFood.size==0){

            // An empty first page clears rows left from the previous student or day, so they are
            // not shown under the new selection.
            if (!mDataList.isNullOrEmpty())
            {
                mAdapter?.updateDataClear()
            }

            toast(getString(R.string.no_data_available))
            mAdapter?.setLoadingStatus(false)
            return
        }

        mAdapter?.updateDataClear()
        // mDataList now refers to the response's own list, and later pages are appended to it.
        mDataList = mResponse.listDailyFood as java.util.ArrayList<ListDailyFood>
        mAdapter?.updateData(mDataList)


        mAdapter?.setLoadingStatus(true)
    }

    override fun onRequestProdcutInfinitResponseSuccess(mResponse: DailyFoodResponse) {
        pageIndex++
        mDataList.removeAt(mDataList.size-1)
        mAdapter?.notifyDataSetChanged()

        if(mResponse.listDailyFood.size==0){
            //no more page to display
            mAdapter?.setLoadingStatus(false)
            return;
        }
        //add new page to current list then notify
        mDataList.addAll(mResponse.listDailyFood)
        mAdapter?.notifyDataSetChanged()
        mAdapter?.setLoadingStatus(true)
    }

    override fun onLoadMoreData() {

        // A blank row flagged as loading acts as the placeholder; either the page response or the
        // error handler removes it.
        val mModel =  DailyFoodResponse().ListDailyFood()
        mModel.loadingStatus = true
        mDataList.add(mModel)
        mAdapter?.notifyDataSetChanged()
        onLoadProductList(mStudentID,currentDayOfWeek.toString(),true,pageIndex.toString())
    }

    private fun setRecylerView(rv: RecyclerView) {

        val mLayoutManger = LinearLayoutManager(this)
        rv.layoutManager = mLayoutManger
        rv.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // The adapter is built with the list instance held in mDataList at this point.
        mAdapter = ListProductDailyAdapter(this,rv,mLayoutManger,this,mDataList,this)
        rv.adapter = mAdapter
    }

    override fun onItemClick(position: Int, data: ListDailyFood) {
        mProgressBar=ProgressDialog.show(this, "", "Loading. Please wait...", true)
        // The position travels with the request and comes back in
        // onRequestProdcutRemoveResponseSuccess, which tells the adapter which row to remove.
        ChildRequestModel(this).getRemoveProduct(this,position,mStudentID,data.dailyfoodid.toString())
    }

    override fun onRequestProdcutRemoveResponseSuccess(pos: Int, mResponse: RemoveDailyFoodDaily) {
        mProgressBar?.dismiss()
        if (mResponse.delete_daily){
            mAdapter?.updateDataRemove(pos)
        }else{
            // A reply that reports no deletion is handled like a network error, with a toast and
            // no row removed.
            onRequestResponseError("not success")
        }

    }


}
