/*
 * Shows the account's children in a swipe-to-refresh list and opens a schedule screen for a tapped
 * child. onCreate sets the toolbar, shows the progress bar, builds the RecyclerView with its
 * adapter and then starts the first load through swapRefresh. Loads go through ChildRequestModel,
 * which reports back to this activity through its success and error callbacks, and both callbacks
 * stop the pull-to-refresh spinner and the progress bar. Pulling down, or tapping the snackbar's
 * retry, repeats the same load.
 */
package com.galdelix.westland.child

import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.ProgressBar

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityMyaccountBinding
import com.galdelix.westland.model.ChildRequestModel
import com.galdelix.westland.myaccount.ChildrendModelRespone
import com.galdelix.westland.myaccount.MyaccountViewModel
import com.galdelix.westland.schedule.ScheduleActivity
import com.galdelix.westland.utils.isNetworkConnected

/**
 * Lists the children of the logged-in account.
 */
class ChildActivity : BaseActivity<ActivityMyaccountBinding, MyaccountViewModel>(), ChildRequestModel.ChildRequestCallback, SwipeRefreshLayout.OnRefreshListener {

    //Variable
    override val mLayoutId: Int get() = R.layout.activity_myaccount
    override val mVariable: Int get() = 1

    //Launch of Layout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Set Up Action bar
        val title =
            resources.getString(R.string.child_toolbar)
        onSetUpCrossBackPressToolbar(title)
        // The progress bar shown here is hidden only by the offline branch of swapRefresh or by
        // one of the two request callbacks.
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.VISIBLE
        //Recy list view
        val rv = findViewById<RecyclerView>(R.id.rcyList)
        // The adapter must exist before the load starts, because the success callback passes data
        // to it through a null-safe call and would drop the list if the adapter were still null.
        setRecylerView(rv)
        swapRefresh()
    }

    //Variable and init view
    override val mViewModel: MyaccountViewModel by lazy { MyaccountViewModel(this) }
    /**
     * Built lazily with this activity as its ChildRequestCallback, so results arrive in
     * onRequestResponseSuccess or onRequestResponseError.
     */
    protected val mChildRequestModel: ChildRequestModel by lazy { ChildRequestModel(this) }
    //Recycle Adapter
    private var mAdapterChild: ChildAdapter? = null
    /**
     * This same list instance is handed to the adapter in setRecylerView, so the list starts empty
     * until the first successful load.
     */
    private var mDataList = ArrayList<ChildrendModelRespone.Lists>()

    //Swap Refresh
    private fun swapRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.setOnRefreshListener(this)
        //Check Network Connectivity
        if (!isNetworkConnected(this)) {
            // With no connection no request is made: a snackbar offers a retry that calls this
            // method again, and both spinners are stopped so the screen does not stay in a loading
            // state.
            isNoInternetSnakBar(findViewById<CoordinatorLayout>(R.id.cdl)) { swapRefresh() }
            findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
            findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
            return
        }
        mChildRequestModel?.childRequest(this)
    }

    //On Refresh
    override fun onRefresh() {
        swapRefresh()
    }

    //Child Response Callback
    override fun onRequestResponseSuccess(mResponse: ChildrendModelRespone) {
        // Both spinners are hidden before the list check so they stop even when nothing is
        // returned.
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
        //No Data Found
        if (mResponse.lists == null) return
        // The response list replaces this field, then updateData copies its items into the
        // adapter's own list; a null list returns earlier and leaves the previous rows on screen.
        mDataList = mResponse.lists
        mAdapterChild?.updateData(mDataList)

    }

    override fun onRequestResponseError(errorMessage: String) {
        System.out.print(errorMessage)
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
        // Every request error shows the same no-internet snackbar as the offline case, with a
        // retry that reloads.
        isNoInternetSnakBar(findViewById<CoordinatorLayout>(R.id.cdl)) { swapRefresh() }
    }

    private fun setRecylerView(rv: RecyclerView) {
        val mLayoutManager = LinearLayoutManager(this)
        rv.layoutManager = mLayoutManager
        rv.addItemDecoration(
            DividerItemDecoration(
                rv.context,
                mLayoutManager.orientation
            )
        )
        // A row click starts ScheduleActivity with the tapped child under the "data" extra, so the
        // Lists type must be storable in an Intent.
        mAdapterChild = ChildAdapter(this, this.mDataList) { item: ChildrendModelRespone.Lists ->
            startActivity(
                Intent(this, ScheduleActivity::class.java)
                    .putExtra("data", item)
            )
        }
        rv.adapter = mAdapterChild
    }
}
