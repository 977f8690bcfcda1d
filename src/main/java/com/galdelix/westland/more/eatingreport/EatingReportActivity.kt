/*
 * Lists the user's children for the eating report and opens EatingReportDetailActivity for the
 * tapped child. onCreate wires the RecyclerView to ListChildAdapter over mDataList. swapRefresh
 * then sends the child-list request through ChildRequestModel with this activity as callback, and
 * pull-to-refresh repeats that request. The success callback replaces the rows and stops both
 * loading indicators, while the error callback hides the progress bar and shows a toast.
 */
package com.galdelix.westland.more.eatingreport

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.model.ChildListResponse
import com.galdelix.westland.model.ChildRequestModel
import com.galdelix.westland.more.eatingreport.eatingdetail.EatingReportDetailActivity
import com.galdelix.westland.utils.isNetworkConnected

import kotlinx.android.synthetic.main.activity_student_gallery.*

import org.jetbrains.anko.toast

class EatingReportActivity : ActivityBase(), ChildRequestModel.ChildOnListRequestCallback,SwipeRefreshLayout.OnRefreshListener {

    private var mAdapterChild : ListChildAdapter? = null
    private var mDataList :ArrayList<ChildListResponse.ListStudent> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_gallery)
        onSetUpCrossBackPressToolbar(getString(R.string.eating_report))
        val rcyList = findViewById<RecyclerView>(R.id.rcyList)
        setRecylerView(rcyList)
        swapRefresh(true)
    }

    /**
     * status picks the loading indicator: true on first load shows pbProgressBar, and false on a
     * swipe, where the swipe spinner is already showing. When offline, the spinner is stopped and
     * no request is sent.
     */
    private fun swapRefresh(status : Boolean){
        swpResfresh?.setOnRefreshListener(this)
        if(!isNetworkConnected(this)){
            toast(getString(R.string.no_internet_connection))
            swpResfresh?.isRefreshing = false
            return
        }
        pbProgressBar.visibility = if(status) View.VISIBLE else View.GONE
        ChildRequestModel(this).childListOneRequest(this)
    }

    private fun setRecylerView(rv : RecyclerView){
        rv.run {
            layoutManager = LinearLayoutManager(this@EatingReportActivity)
            addItemDecoration(DividerItemDecoration(this@EatingReportActivity,  DividerItemDecoration.VERTICAL))
            // The adapter starts out holding the same list object as mDataList, and a tapped child
            // is passed to the detail screen under the "data" extra.
            mAdapterChild = ListChildAdapter(this@EatingReportActivity,mDataList){

                startActivity(Intent(this@EatingReportActivity, EatingReportDetailActivity::class.java).putExtra("data",it))
            }
            adapter = mAdapterChild
        }
    }

    override fun onRefresh() {
        swapRefresh(false)
    }

    override fun onRequestResponseSuccess(mResponse: ChildListResponse) {
        pbProgressBar.visibility = View.GONE
        // An empty list clears the rows. A null listStudent goes to the else branch, where the
        // safe cast yields a new empty ArrayList, so the rows are cleared there too.
        if(mResponse.listStudent != null && mResponse.listStudent?.size == 0){
            swpResfresh?.isRefreshing = false
            mDataList.clear()
            mAdapterChild?.updateData(mDataList)
        }else{
            swpResfresh?.isRefreshing = false
            mDataList.clear()
            // After this reassignment the activity holds the response list while the adapter keeps
            // its own list, which updateData clears and refills with the response items.
            mDataList = mResponse.listStudent as? ArrayList<ChildListResponse.ListStudent> ?: ArrayList()
            mAdapterChild?.updateData(mDataList)
        }
    }

    /**
     * Only the progress bar is hidden here, and the message from ChildRequestModel is shown as it
     * arrives.
     */
    override fun onRequestResponseError(errorMessage: String) {
        pbProgressBar.visibility = View.GONE
        toast(errorMessage.toString())
    }

}
