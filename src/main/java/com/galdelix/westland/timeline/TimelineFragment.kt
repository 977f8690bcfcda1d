/*
 * Shows a paged timeline in a RecyclerView, with pull-to-refresh, infinite scrolling and like
 * toggles. Requests go through TimelineRequestModel, which calls back here on first-page success,
 * load-more success or error. The shared state is mDataList and pageIndex. A full reload resets
 * pageIndex to 1, and each successful response advances it. Load-more appends a placeholder row
 * that the load-more callback then removes.
 */
package com.galdelix.westland.timeline

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseFragment
import com.galdelix.westland.R
import com.galdelix.westland.databinding.FragmentTimelineBinding
import com.galdelix.westland.timeline.TimelineRequestModel.TimelinData
import com.galdelix.westland.timeline.TimelineRequestModel.TimelineResponse
import com.dravato.timeline.MyAdapter
import com.tuonbondol.networkutil.isNetworkConnected
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView

class TimelineFragment : BaseFragment<FragmentTimelineBinding, TimelineViewModel>(),
    TimelineRequestModel.RequestCallback, InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,
    SwipeRefreshLayout.OnRefreshListener {
    private var viewAdapter: MyAdapter? = null

    /**
     * Created lazily from the host activity, so it must first be read while the fragment is
     * attached, or activity!! throws.
     */
    override val viewModel: TimelineViewModel by lazy { TimelineViewModel(activity!!) }

    private val mViewRequestData: TimelineRequestModel by lazy { TimelineRequestModel(activity!!) }
    /**
     * Given to the adapter when it is built; a fresh first page replaces this reference and passes
     * the new list through updateData.
     */
    private var mDataList: ArrayList<TimelinData> = arrayListOf<TimelinData>()
    override val mLayoutId: Int = R.layout.fragment_timeline

    override val mVariable: Int = 1

    /**
     * Page to request next. For example, a reload sets it to 1, the first page's success makes it
     * 2, and one load-more success makes it 3.
     */
    private var pageIndex: Int = 1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val rcyView = view?.findViewById<RecyclerView>(R.id.rcyList)
        initRecylerView(rcyView as RecyclerView)
    }

    private fun initRecylerView(mRcyView: RecyclerView) {

        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(activity)
        // The click lambda flips the like state: an item whose liked_status reads "1" sends "0",
        // and any other value sends "1".
        viewAdapter = MyAdapter(activity!!, mRcyView, mLayoutManager, this, mDataList) {
            if (it.liked_status.toString() == "1") {
                mViewRequestData.onLikeTimeline(it.timeline_id, "0")
            } else {
                mViewRequestData.onLikeTimeline(it.timeline_id, "1")

            }

        }

        mRcyView.setHasFixedSize(true)
        mRcyView.layoutManager = mLayoutManager
        mRcyView.adapter = viewAdapter
        onRequestTimeline(false)

    }

    private fun onRequestTimeline(loadingStatus: Boolean) {
        // False means a full reload, which shows the spinner and restarts from page 1; load-more
        // passes true and keeps the current page.
        if (loadingStatus == false) {
            activity?.findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility =
                View.VISIBLE; pageIndex = 1
        }

        // When offline, the refresh spinner stops and the snackbar action retries a full reload;
        // the refresh listener is registered only on the online path.
        if (!activity!!.isNetworkConnected()) {
            val cdl = view!!.findViewById<CoordinatorLayout>(R.id.cdl)
            cdl.isNoInternetSnakBar {
                onRequestTimeline(false)
            }
            view!!.findViewById<SwipeRefreshLayout?>(R.id.swpResfresh)?.isRefreshing = false
        } else {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swpResfresh).setOnRefreshListener(this)
            mViewRequestData.getTimelineRequest(this, loadingStatus, pageIndex)

        }

    }

    override fun onRefresh() {
        onRequestTimeline(false)
    }

    /**
     * Appends a placeholder marked loadingStatus so a loading row appears, then fetches the next
     * page without resetting pageIndex.
     */
    override fun onLoadMoreData() {
        var data = TimelinData()
        data.loadingStatus = true
        mDataList?.add(data)
        viewAdapter?.notifyDataSetChanged()
        onRequestTimeline(true)
    }

    override fun onRequestResponseSuccess(mResponse: TimelineResponse) {
        pageIndex += 1//next page
        view?.findViewById<SwipeRefreshLayout?>(R.id.swpResfresh)?.isRefreshing = false
        activity?.findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE

        // An empty first page leaves the current list in place and only shows a toast, although
        // pageIndex has already advanced.
        if (mResponse.view_timeline?.size == 0) {
            Toast.makeText(activity, getString(R.string.no_data_available), Toast.LENGTH_SHORT)
                .show()
            return
        }

        // Empties the old list before the reference is replaced by the response list, and then
        // re-enables loading more.
        mDataList?.let {
            it.clear()
        }
        mDataList = mResponse.view_timeline
        viewAdapter?.updateData(mDataList!!)
        viewAdapter?.setLoadingStatus(true)

    }

    override fun onRequestInfiniteResponseSuccess(mResponse: TimelineResponse) {
        // With no items there is no placeholder to remove, and removeAt would get index -1, so the
        // response is ignored and pageIndex stays put.
        if (mDataList!!.size == 0) return
        pageIndex += 1//next page
        view?.findViewById<SwipeRefreshLayout?>(R.id.swpResfresh)?.isRefreshing = false
        activity?.findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE

        // Drop the loading placeholder appended in onLoadMoreData
        mDataList?.let { it.removeAt(it.size - 1) }
        viewAdapter?.notifyDataSetChanged()

        if (mResponse.view_timeline!!.isNotEmpty()) { // If there are more items on the server
            mDataList?.addAll(mResponse.view_timeline!!)
            viewAdapter?.notifyDataSetChanged()
            viewAdapter?.setLoadingStatus(true) //There are more items

        } else {
            viewAdapter?.setLoadingStatus(false) //There no more items available
            viewAdapter?.notifyDataSetChanged()

        }
    }

    /**
     * Stops both spinners and offers a snackbar whose action retries a full reload from page 1.
     */
    override fun onRequestResponseError(errorMessage: String) {
        view?.findViewById<SwipeRefreshLayout?>(R.id.swpResfresh)?.isRefreshing = false
        view?.findViewById<ProgressBar?>(R.id.pbProgressBar)?.visibility = View.GONE
        val cdl = view?.findViewById<CoordinatorLayout>(R.id.cdl)
        cdl?.isNoInternetSnakBar {
            onRequestTimeline(false)
        }
    }
}
