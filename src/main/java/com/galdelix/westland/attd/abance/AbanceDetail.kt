/*
 * Screen that fetches and lists one student's absences. onCreate installs an AbsentPresenter,
 * reads the student passed in the "data" intent extra and asks the presenter for absences by
 * student id and class id. The presenter calls back through AbsentInterface.view: showProgressBar
 * and hideProgressBar toggle the spinner around the request, responseSuccess builds the list from
 * the returned AbsentData, and responseError shows the message as a toast.
 */
package com.galdelix.westland.attd.abance

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.model.AbsencResponse
import com.galdelix.westland.myaccount.ChildrendModelRespone
import org.jetbrains.anko.toast

class AbanceDetail : ActivityBase(),AbsentInterface.view {

    var mPresenter: AbsentInterface.presnter?=null
    var mAdapter: AdapterAbance?=null
    /**
     * mDataList and mDataHeader hold the last reply given to responseSuccess, and they are what
     * AdapterAbance receives when the list is built.
     */
    var mDataList: ArrayList<AbsencResponse.AbsentData.AbsentList> = arrayListOf()
    var mDataHeader: AbsencResponse.AbsentData?=null
    var mGetData: ChildrendModelRespone.Lists?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abance)
        onSetUpCrossBackPressToolbar(getString(R.string.absent_str))

        // The presenter has to be set before the request below, because mPresenter is nullable and
        // a null value would make the ?. call skip the request with no error.
        setPresenter(AbsentPresenter(this))

        if (intent!=null){
            mGetData = intent.getSerializableExtra("data") as ChildrendModelRespone.Lists
        }

        mPresenter?.onRequestAbsent(this,mGetData?.studentid.toString(),mGetData?.studentClassid.toString())



    }

    /**
     * Each call creates a new LinearLayoutManager, divider and AdapterAbance, and passes the
     * AbsentData header along with its rows.
     */
    fun setUpdateRecylerView(mDataHeader: AbsencResponse.AbsentData, mDataList: ArrayList<AbsencResponse.AbsentData.AbsentList>) {
        val mLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recylList).layoutManager = mLayoutManager
        val dividerItemDecoration = DividerItemDecoration(this,
                mLayoutManager.orientation)
        findViewById<RecyclerView>(R.id.recylList).addItemDecoration(dividerItemDecoration);
        mAdapter = AdapterAbance(mDataHeader,mDataList)
        findViewById<RecyclerView>(R.id.recylList).adapter = mAdapter
    }

    override fun showProgressBar() {
        findViewById<ProgressBar>(R.id.mProgressBar)?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        findViewById<ProgressBar>(R.id.mProgressBar)?.visibility = View.GONE
    }

    override fun setPresenter(presenter: AbsentInterface.presnter) {
        this.mPresenter = presenter
    }

    override fun responseSuccess(data: AbsencResponse) {
        this.mDataList = data.absentData.absentList as ArrayList<AbsencResponse.AbsentData.AbsentList>
        // An empty absent list only produces a "No Data" toast, so no adapter is attached and the
        // list stays blank.
        if (mDataList.isEmpty()){
            toast("No Data")
            return
        }

        this.mDataHeader = data.absentData
        // The !! holds because mDataHeader was assigned on the line above.
        setUpdateRecylerView(mDataHeader!!, mDataList)
    }

    override fun responseError(errorMessage: String) {
        toast(errorMessage)
    }
}
