/*
 * Lists one student's eating report by date, page by page, with pull-to-refresh and infinite
 * scroll. onCreate reads the student from the "data" extra, attaches EatingReportPresenter and
 * starts a first load. swapRefresh(false) starts a fresh load from page 1, and swapRefresh(true)
 * loads the next page; the presenter answers through responseSuccess or responseSuccessInfinit.
 * pageIndex goes up by one on every success, so after each answer it names the next page to
 * request. The adapter and this activity share one list object, which the activity edits and then
 * notifies.
 */
package com.galdelix.westland.more.eatingreport.eatingdetail

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.model.ChildListResponse
import com.galdelix.westland.model.EatingReportResponse
import com.galdelix.westland.more.eatingreport.EatingReportInterface
import com.galdelix.westland.more.eatingreport.EatingReportPresenter
import com.galdelix.westland.utils.isNetworkConnected
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView

import java.util.ArrayList

import org.jetbrains.anko.toast

class EatingReportDetailActivity : ActivityBase(), EatingReportInterface.view, SwipeRefreshLayout.OnRefreshListener, InfiniteScrollRecyclerView.RecyclerViewAdapterCallback {

    var adapter : EatingDateAdapter? = null
    var mPresenter: EatingReportInterface.presenter? = null
    var mDataList: ArrayList<EatingReportResponse.EatingReport> = ArrayList()
    var pageIndex = 1
    var mDataGetInten : ChildListResponse.ListStudent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_eatring_report_detail)
        onSetUpCrossBackPressToolbar(getString(R.string.eating_report_detail))
        // The cast requires the "data" extra to be a ListStudent; its studentid is sent with every
        // request.
        mDataGetInten = intent?.getSerializableExtra("data") as ChildListResponse.ListStudent
        setPresenter(EatingReportPresenter(this))
        val mRcy = findViewById<RecyclerView>(R.id.rcyList)
        setRecylerView(mRcy)
        swapRefresh(false)
    }

    private fun setRecylerView(rv: RecyclerView) {
        var manager: LinearLayoutManager? = LinearLayoutManager(this)
        rv.layoutManager = manager
        // mDataList is passed by reference, so the adapter draws the rows this activity adds or
        // removes.
        adapter = EatingDateAdapter(this, rv, manager!!, this, mDataList)
        rv.adapter = adapter
    }
    override fun onRefresh() {
        swapRefresh(false)
    }
    /**
     * A loadingStatus of false means a full reload: it shows the progress bar and restarts at page
     * 1, while true keeps pageIndex for the next page. With no network nothing is requested: an
     * error toast appears and the refresh spinner stops.
     */
    private fun swapRefresh(loadingStatus: Boolean) {
        if (!loadingStatus) {
            loadingProgressbarShow()
            pageIndex = 1
        }
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.setOnRefreshListener(this)
        if (!isNetworkConnected(this)) {
            onErrorThrow(getString(R.string.no_internet_connection))
            findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        } else {
            mPresenter?.onRequestEatingReport(loadingStatus,mDataGetInten?.studentid.toString(),pageIndex.toString())
        }
    }
    override fun loadingProgressbarShow() {
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.VISIBLE
    }
    override fun loadinProgressbarHide() {
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
    }
    /**
     * Called through the infinite-scroll callback; it adds a placeholder row that
     * EatingDateAdapter draws as progress_item, then requests the next page.
     */
    override fun onLoadMoreData() {
        // Placeholder row shown as the loading item while the next page is requested
        val loadingRow = EatingReportResponse().EatingReport()
        loadingRow.loadingStatus = true
        mDataList?.add(loadingRow)
        adapter?.notifyDataSetChanged()
        swapRefresh(true)
    }

    override fun responseSuccess(response: EatingReportResponse) {
        pageIndex++
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        // A non-empty first page replaces the whole list: the adapter's old list is cleared, both
        // sides switch to the response's list, and the loading status is set to true.
        if ( response.eatingReport != null && response.eatingReport?.size != 0) {
            adapter?.updateDataClear()
            mDataList = response.eatingReport as ArrayList<EatingReportResponse.EatingReport>
            adapter?.updateData(mDataList)
            adapter?.setLoadingStatus(true)
        }else {
            Toast.makeText(this, getString(R.string.no_data_available), Toast.LENGTH_SHORT).show()
            // An empty or null result only shows a toast and sets the loading status to false,
            // leaving the list as it was.
            adapter?.setLoadingStatus(false)
        }
    }

    override fun responseSuccessInfinit(response: EatingReportResponse) {
        pageIndex++
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        // Removes the placeholder row that onLoadMoreData appended as the last item.
        mDataList?.removeAt(mDataList?.size!! - 1)
        adapter?.notifyDataSetChanged()
        // An empty page sets the loading status to false; otherwise the new rows are appended
        // after the existing ones.
        if (response.eatingReport.size == 0) {
            adapter?.setLoadingStatus(false)
        }else {
            mDataList?.addAll(response.eatingReport)
            adapter?.notifyDataSetChanged()
            adapter?.setLoadingStatus(true)
        }
    }

    override fun onErrorThrow(error: String) {
        toast(error)
    }

    override fun setPresenter(mPresenter: EatingReportInterface.presenter) {
        this.mPresenter = mPresenter
    }
}
