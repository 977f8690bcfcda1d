/*
 * Shows a paged list of announcements with pull-to-refresh and infinite scroll. A refresh resets
 * to page 1 and asks AnouncemenRequestModel for it, and the first-page result replaces the shown
 * list. Reaching the end adds a loading row and requests the next page; the paging result removes
 * that row and appends the new items. On resume the activity clears stored notifications queried
 * with "1" and tells the application it is active. Back navigation opens MainActivity when that
 * screen is not visible.
 */
package com.galdelix.westland.announcement

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galdelix.westland.BaseActivity
import com.galdelix.westland.HarrodApplication
import com.galdelix.westland.R
import com.galdelix.westland.announcement.AnouncemenRequestModel.AnnouncementProperty
import com.galdelix.westland.announcement.AnouncemenRequestModel.AnnouncementResponse
import com.galdelix.westland.database.AppDatabase
import com.galdelix.westland.database.NotificationDatabase
import com.galdelix.westland.databinding.ActivityAnnouncementBinding
import com.galdelix.westland.home.MainActivity
import com.galdelix.westland.utils.CheckActivityUtils
import com.galdelix.westland.utils.isNetworkConnected
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import kotlinx.android.synthetic.main.activity_announcement.*

class AnnouncemetActivity : BaseActivity<ActivityAnnouncementBinding, AnnounceViewModel>(),SwipeRefreshLayout.OnRefreshListener,AnouncemenRequestModel.RequestCallback, InfiniteScrollRecyclerView.RecyclerViewAdapterCallback, RecylerViewAdapterAnnounce.onClickItem {


    override val mLayoutId: Int = R.layout.activity_announcement
    override val mVariable: Int = 1
    protected var mAdapter: RecylerViewAdapterAnnounce? = null
    override val mViewModel: AnnounceViewModel by lazy { AnnounceViewModel(this) }
    protected val mViewModelRequestModel: AnouncemenRequestModel by lazy { AnouncemenRequestModel(this) }
    protected var mDataList: ArrayList<AnnouncementProperty> = arrayListOf()
    // Number of the last page loaded. It is reset to 1 on refresh and goes up only after a paging
    // success, so after two successful load-mores it is 3 and the next request asks for "4".
    private var pageIndex: Int = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetUpCrossBackPressToolbar(resources.getString(R.string.announcement))
        // Stays visible until a response arrives or the no-network path hides it.
        pbProgressBar?.visibility = View.VISIBLE
        setRecylerView(rcyList)
        swapRefresh()
    }


    /**
     * Call For SwapRefresh
     *
     */

    private fun swapRefresh() {
        swpResfresh?.setOnRefreshListener(this)
        // With no network no request is made, so both indicators are stopped here. The snackbar
        // action retries the whole refresh.
        if (!isNetworkConnected(this)) {
            isNoInternetSnakBar(cdl) {
                swapRefresh()
            }
            swpResfresh?.isRefreshing = false
            pbProgressBar?.visibility = View.GONE
        } else {
            pageIndex = 1
            // Passes false, while onLoadMoreData passes true, so this is a first-page request.
            mViewModelRequestModel.RequestFromServer(this, false, pageIndex.toString())
        }

    }

    override fun onRefresh() {
        swapRefresh()
    }

    /***
     *SetUps Recycler View
     */

    private fun setRecylerView(rv: RecyclerView) {
        val mLayoutManager = LinearLayoutManager(this)
        rv.layoutManager = mLayoutManager
        rv.addItemDecoration(
            DividerItemDecoration(
                rv.context,
                mLayoutManager.orientation
            )
        )
        // The adapter receives the same list instance as mDataList, so in-place adds and removes
        // show after notifyDataSetChanged.
        mAdapter = RecylerViewAdapterAnnounce(this, rv, mLayoutManager, this, mDataList, this)
        rv.adapter = mAdapter
        mAdapter?.setLoadingStatus(true)

    }


    override fun onRequestResponseSuccess(mResponse: AnnouncementResponse) {
        swpResfresh?.isRefreshing = false
        pbProgressBar?.visibility = View.GONE
        // An empty first page returns early and keeps whatever list is already shown. Both
        // indicators were already hidden above.
        if (mResponse.announcement?.size == 0) {
            return
        } else {
            mDataList.clear()
            // mDataList now refers to the response's list, which is handed to the adapter. Later
            // paging changes this list.
            mDataList = mResponse.announcement
            mAdapter?.onUpdateData(mDataList)

        }

    }

    override fun onRequestResponseError(errorMessage: String) {
        print(errorMessage)
        swpResfresh?.isRefreshing = false
        pbProgressBar?.visibility = View.GONE
        // The retry restarts from page 1, not from the page that failed.
        isNoInternetSnakBar(cdl) {
            swapRefresh()
        }

    }

    override fun onDetail(mDataItem: AnnouncementProperty) {

        // The item goes to the detail screen under the "data" key, so AnnouncementProperty must be
        // Serializable or Parcelable for putExtra.
        startActivity(
            Intent(this, AnnountDetailScreen::class.java)
                .putExtra("data", mDataItem)
        )
    }

    override fun onLoadMoreData() {
        // Adds a placeholder row marked loadingStatus as the last item. pageIndex itself is not
        // advanced, so with pageIndex 1 this asks for "2".
        mDataList.add(AnnouncementProperty().apply {
            this.loadingStatus = true
        })
        mAdapter?.notifyDataSetChanged()
        mViewModelRequestModel.RequestFromServer(this, true, (pageIndex + 1).toString())
    }

    override fun onRequestResponseInfiniteSuccess(mResponse: AnnouncementResponse) {
        pageIndex++
        swpResfresh?.isRefreshing = false
        // Removes the placeholder added in onLoadMoreData and relies on it still being the last
        // item.
        mDataList.removeAt(mDataList.size - 1)
        mAdapter?.notifyDataSetChanged()
        if (mResponse.announcement.isNotEmpty()) {
            mDataList.addAll(mResponse.announcement)
            mAdapter?.notifyDataSetChanged()
            // Loading status is re-enabled only when the page had items.
            mAdapter?.setLoadingStatus(true)
        }
    }


    override fun onResume() {
        super.onResume()
        // Pairs with activityAnnouncmentPaused in onDestroy.
        HarrodApplication.getInstance().activityAnnouncmentResumed()
        val arrayNotification =
            AppDatabase.getAppDatabase(this).queryNotification().getArrayNotification("1") as ArrayList<NotificationDatabase>
        if (arrayNotification.isNotEmpty()) {
            for (item in arrayNotification) {
                // Deletes the stored rows by item.type and cancels the shown notification by its
                // id.
                AppDatabase.getAppDatabase(this).queryNotification().deleteByUserId(item.type)
                removeNotification(this, item.androidNotificationId)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null) {
            // The toolbar home button goes through onBackPressed, so it gets the MainActivity
            // handling below.
            if (item.itemId == android.R.id.home) {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        HarrodApplication.getInstance().activityAnnouncmentPaused()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (!CheckActivityUtils.isIsMainActivityVisible()) {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP with NEW_TASK opens MainActivity, and this screen is then finished.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }


}
