/*
 * Shows a paged, pull-to-refresh list of videos and opens a tapped one in FullscreenActivity.
 * swapRefresh goes back to page 1 and asks VideoRequestModel for the first page. The model answers
 * through the RequestCallback overrides, which replace the list for a first page and append to it
 * for later pages. The infinite-scroll callback onLoadMoreData appends a placeholder loading row
 * and requests the next pageIndex. The activity and VideoListAdapter must hold the same ArrayList,
 * because rows appended here reach the screen only through the adapter's notifyDataSetChanged.
 */
package com.galdelix.westland.fristpage.videos

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityVideoBinding
import com.galdelix.westland.utils.dropLoadingRow
import com.tuonbondol.networkutil.isNetworkConnected
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView

/**
 * Passes itself as the infinite-scroll callback to the adapter, as the request callback to
 * VideoRequestModel and as the swipe refresh listener, so results and scroll events come back to
 * the overrides below.
 */
class VideoAcivity : BaseActivity<ActivityVideoBinding, VideoViewModel>(),
    InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,  VideoRequestModel.RequestCallback,
    SwipeRefreshLayout.OnRefreshListener {

    private var mAdapter: VideoListAdapter? = null
    /**
     * Page number last requested; set to 1 on each reload and incremented before each load-more
     * request.
     */
    private var pageIndex = 1

    private val videoViewModel: VideoViewModel by lazy {
        VideoViewModel(
            this
        )
    }

    private val mRequestModel: VideoRequestModel by lazy {
        VideoRequestModel(
            this
        )
    }

    /**
     * Rows shown by the adapter, which may include a placeholder whose loadingStatus is true while
     * a next page loads; it must be the same instance the adapter holds.
     */
    private var mDataList: ArrayList<VideoRequestModel.VideoList> = ArrayList()
    override val mLayoutId: Int get() {
        return R.layout.activity_video
    }

    override val mVariable: Int get() {
        return 1
    }

    /**
     * Starts the first-page request through swapRefresh(false) and then builds the list; rcyList
     * must exist in the layout, or the !! throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.onSetUpCrossBackPressToolbar(this.getString(R.string.toolbar_videos))
        this.swapRefresh(false)

        val recyclerView: RecyclerView? = findViewById(R.id.rcyList)
        this.setupRecyclerView(recyclerView!!)
    }

    /**
     * The adapter receives this same mDataList instance, this activity as its scroll callback, and
     * a lambda that starts FullscreenActivity for the tapped row.
     */
    private fun setupRecyclerView(recyclerView: RecyclerView) {
        val mLayoutManager = LinearLayoutManager(this)
        this.mAdapter = VideoListAdapter(
            this,
            recyclerView,
            mLayoutManager,
            this,
            this.mDataList
        ){

            // The clicked row is sent under the "data" key as a Serializable.
            startActivity(Intent(this, FullscreenActivity::class.java).putExtra("data", it))
        }
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = this.mAdapter

    }

    /**
     * Reloads from page 1. A status of true also makes pbProgressBar visible, while both paths
     * turn off the swipe spinner before the request is sent.
     */
    private fun swapRefresh(status: Boolean) {
        val refresh_layout: SwipeRefreshLayout? = findViewById(R.id.swpResfresh)
        refresh_layout?.setOnRefreshListener(this) // Refresh Action Callback
        // Show Progress
        if (status) {
            val mProgressBar: ProgressBar? = findViewById(R.id.pbProgressBar)
            mProgressBar?.visibility = View.VISIBLE
        }

        // Request Refresh Off
        val refreshLayout: SwipeRefreshLayout? = findViewById(R.id.swpResfresh)
        refreshLayout?.isRefreshing = false



        // When offline, no request is made and pageIndex keeps its value; isNoInternetSnakBar is
        // given a lambda that runs swapRefresh(false) again.
        if (this.isNetworkConnected()) {
            // Reset Page Index
            this.pageIndex = 1
            // Load First Page Data
            this.mRequestModel?.requestVideoList(
                this@VideoAcivity, false, this.pageIndex
            )

        } else {
            // No Network Message
            val root_coordinatorLayout: CoordinatorLayout = findViewById<CoordinatorLayout>(R.id.cdl)!!
            root_coordinatorLayout.isNoInternetSnakBar {
                swapRefresh(false)
            }
            // Request Refresh Off
            val refresh_layout: SwipeRefreshLayout? = findViewById(R.id.swpResfresh)
            refresh_layout?.isRefreshing = false
        }
    }
    /**
     * A pull gesture goes through the same page-1 reload as the first load, with no progress bar.
     */
    override fun onRefresh() {
        this.swapRefresh(false)
    }

    /**
     * Result of a first-page request. A null or empty video list only shows a toast and leaves the
     * current rows alone, so a refresh that returns nothing keeps the old page on screen.
     */
    override fun onRequestResponseSuccess(mResponse: VideoRequestModel.VideoResponse) {
        // Hide Progress
        val mProgressBar: ProgressBar? = findViewById(R.id.pbProgressBar)
        mProgressBar?.visibility = View.GONE

        // Request Refresh Off
        val refresh_layout: SwipeRefreshLayout? = findViewById(R.id.swpResfresh)
        refresh_layout?.isRefreshing = false
        if (mResponse.video == null || mResponse.video.size == 0) {
            Toast.makeText(this, getString(R.string.no_data_available), Toast.LENGTH_SHORT).show()

        } else {

            // Update Data
            if (this.mDataList != null) {
                this.mDataList!!.clear()
            }
            // The response list becomes the shared list and goes to the adapter, so later appends
            // in onLoadMoreData land in the list the adapter shows. Clearing the old list first
            // also empties the adapter's view of it until updateData runs.
            this.mDataList = mResponse.video;
            this.mAdapter?.updateData(mDataList)
            // The helper's loading flag is set true after a page with rows, as in
            // onRequestInfinitResponseSuccess; only an empty later page sets it false.
            this.mAdapter?.setLoadingStatus(true)
        }
    }

    /**
     * Example: with 10 rows from page 1, pageIndex becomes 2, a placeholder goes in at index 10
     * (size 11), and page 2 is requested with true as the second argument, where swapRefresh
     * passes false.
     */
    override fun onLoadMoreData() {
        // Point Next Page
        pageIndex++
        // Add Loading View
        val loadingView = VideoRequestModel.VideoList()
        loadingView.loadingStatus = true
        mDataList!!.add(loadingView)
        mAdapter?.notifyDataSetChanged()


        // Request More Data
        mRequestModel!!.requestVideoList(
            this@VideoAcivity,
            true,
            pageIndex
        )
    }

    /**
     * Result of a load-more request. It removes the last row, expected to be the placeholder from
     * onLoadMoreData. Continuing the example, index 10 is removed, and a page of 10 rows brings
     * the size to 20.
     */
    override fun onRequestInfinitResponseSuccess(mResponse: VideoRequestModel.VideoResponse) {
        // Request Refresh Off
        val refresh_layout: SwipeRefreshLayout? = findViewById(R.id.swpResfresh)
        refresh_layout?.isRefreshing = false
        val mProgressBar: ProgressBar? = findViewById(R.id.pbProgressBar)
        mProgressBar?.visibility = View.GONE

        // Remove Loading
        mDataList!!.removeAt(mDataList!!.size - 1)
        mAdapter?.notifyDataSetChanged()

        if (mResponse.video != null && mResponse.video
                .size > 0
        ) {
            mDataList!!.addAll(mResponse.video)
            mAdapter?.notifyDataSetChanged()
            mAdapter?.setLoadingStatus(true)
        } else {
            // After a null or empty page the loading flag goes false and pageIndex keeps the
            // number of that empty page; only swapRefresh resets it.
            mAdapter?.setLoadingStatus(false)
            mAdapter?.notifyDataSetChanged()

        }
    }

    /**
     * Handles failures of either request kind. dropLoadingRow gets a predicate on loadingStatus,
     * and the isNoInternetSnakBar lambda retries from page 1 through swapRefresh(false), not from
     * the page that failed.
     */
    override fun onRequestResponseError(errorMessage: String) {
        // Request Refresh Off
        val refresh_layout: SwipeRefreshLayout? = findViewById(R.id.swpResfresh)
        refresh_layout?.isRefreshing = false
        val mProgressBar: ProgressBar? = findViewById(R.id.pbProgressBar)
        mProgressBar?.visibility = View.GONE
        // A failed next page drops its loading row.
        mDataList.dropLoadingRow(mAdapter) { it.loadingStatus }

        // No Network Message
        val root_coordinatorLayout: CoordinatorLayout = findViewById<CoordinatorLayout>(R.id.cdl)!!
        root_coordinatorLayout.isNoInternetSnakBar {
            swapRefresh(false)
        }
    }

    /**
     * The toolbar home arrow calls onBackPressed, and control still falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hands the base class the lazily created VideoViewModel, so it is built on first access.
     */
    override val mViewModel: VideoViewModel get() {
        return videoViewModel
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

}
