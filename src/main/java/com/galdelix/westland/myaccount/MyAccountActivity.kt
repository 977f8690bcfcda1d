/*
 * Loads a list through ChildRequestModel and shows it in a RecyclerView with a header entry at the
 * top, opening StudentGalleryActivity when the adapter reports a click. onCreate sets up the list
 * and calls swapRefresh. swapRefresh either starts the request or, with no connection, stops the
 * spinners and offers a retry. Pull-to-refresh and every retry go back through swapRefresh. The
 * result arrives in onRequestResponseSuccess or onRequestResponseError, and each of these hides
 * both the progress bar and the swipe spinner.
 */
package com.galdelix.westland.myaccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.child.ChildAdapter
import com.galdelix.westland.databinding.ActivityMyaccountBinding
import com.galdelix.westland.model.ChildRequestModel
import com.galdelix.westland.myaccount.ChildrendModelRespone.Lists
import com.galdelix.westland.studentgallery.StudentGalleryActivity
import com.galdelix.westland.utils.isNetworkConnected

class MyAccountActivity : BaseActivity<ActivityMyaccountBinding, MyaccountViewModel>(),
    ChildRequestModel.ChildRequestCallback, SwipeRefreshLayout.OnRefreshListener {

    override val mLayoutId = R.layout.activity_myaccount
    override val mVariable = 1
    override val mViewModel: MyaccountViewModel by lazy { MyaccountViewModel(this) }
    private var mAdapterChild: ChildAdapter? = null
    protected val mChildRequestModel: ChildRequestModel by lazy { ChildRequestModel(this) }
    /**
     * Starts empty so the adapter can be built in onCreate before any data arrives; each
     * successful response replaces it with the response's own list object, which is then changed
     * in place.
     */
    private var mDataList: ArrayList<Lists> = arrayListOf()
    /**
     * One header entry is reused across refreshes; it is flagged as a header and put at position 0
     * of each new non-empty list.
     */
    private val mDataHeader: Lists = ChildrendModelRespone().Lists()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetUpCrossBackPressToolbar(resources.getString(R.string.myaccount_toolbar))
        // Stays visible until the no-network branch or one of the request callbacks hides it.
        findViewById<ProgressBar?>(R.id.pbProgressBar)?.visibility = View.VISIBLE
        val rcyList = findViewById<RecyclerView>(R.id.rcyList)
        setRecylerView(rcyList)

        swapRefresh()

    }

    private fun swapRefresh() {
        findViewById<SwipeRefreshLayout?>(R.id.swpResfresh)?.setOnRefreshListener(this)

        // With no connection no request is made; the retry lambda calls swapRefresh again, so the
        // connectivity check repeats on every retry.
        if (!this.isNetworkConnected()) {
            val mCoordinatorLayout = findViewById<CoordinatorLayout>(R.id.cdl)
            mCoordinatorLayout.isNoInternetSnakBar {
                swapRefresh()
            }
            findViewById<SwipeRefreshLayout?>(R.id.swpResfresh)?.isRefreshing = false
            findViewById<ProgressBar?>(R.id.pbProgressBar)?.visibility = View.GONE
            return
        }

        mChildRequestModel?.childRequest(this)
    }

    override fun onRefresh() {
        // The swipe spinner stops at once, and nothing on this path shows the centre progress bar
        // again.
        findViewById<SwipeRefreshLayout?>(R.id.swpResfresh)?.isRefreshing = false
        swapRefresh()
    }

    override fun onRequestResponseSuccess(mResponse: ChildrendModelRespone) {
        findViewById<SwipeRefreshLayout?>(R.id.swpResfresh)?.isRefreshing = false
        findViewById<ProgressBar?>(R.id.pbProgressBar)?.visibility = View.GONE

        mDataList = mResponse.lists

        // Only a non-empty list gets the header: for example, three entries become four, with the
        // header first. For a null or empty list, updateData is not called and only a toast
        // appears.
        if (!mDataList.isNullOrEmpty()) {
            mDataHeader?.setStatusHeader(true)
            mDataList?.add(0, mDataHeader)
            mAdapterChild?.updateData(mDataList)
        } else {
            Toast.makeText(this@MyAccountActivity, "No data available", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onRequestResponseError(errorMessage: String) {
        // The message goes only to standard output; the user gets the same retry action as in the
        // no-network case.
        print(errorMessage)
        findViewById<SwipeRefreshLayout?>(R.id.swpResfresh)?.isRefreshing = false
        findViewById<ProgressBar?>(R.id.pbProgressBar)?.visibility = View.GONE
        val mCoordinatorLayout = findViewById<CoordinatorLayout>(R.id.cdl)
        mCoordinatorLayout.isNoInternetSnakBar {
            swapRefresh()
        }

    }

    private fun setRecylerView(rv: RecyclerView) {
        val mLayoutManager = LinearLayoutManager(this)
        rv?.layoutManager = mLayoutManager
        val dividerItemDecoration =
            DividerItemDecoration(rv?.context, mLayoutManager.orientation)
        rv?.addItemDecoration(dividerItemDecoration)
        // The click lambda starts StudentGalleryActivity and passes the value the adapter hands it
        // under the extra key "data".
        mAdapterChild = ChildAdapter(this@MyAccountActivity, mDataList) {
            startActivity(
                Intent(
                    this@MyAccountActivity,
                    StudentGalleryActivity::class.java
                ).putExtra("data", it)
            )
        }
        rv?.adapter = mAdapterChild
    }


}
