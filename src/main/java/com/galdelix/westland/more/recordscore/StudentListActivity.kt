/*
 * Shows a list of student classes and opens a score list for the tapped one. onCreate sets the
 * toolbar, shows the progress bar and attaches the adapter, then calls swapRefresh. swapRefresh
 * either requests classes through the ChildClassRequestModel or, when offline, shows a retry
 * snackbar. Both callbacks stop the swipe spinner and hide the progress bar. On success, mDataList
 * is replaced and pushed to the adapter, which must already exist when the first response arrives.
 */
package com.galdelix.westland.more.recordscore

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityStudentClassBinding
import com.galdelix.westland.home.persionallearninggoal.ChildClassRequestModel
import com.galdelix.westland.home.persionallearninggoal.StudentClassAdapter
import com.galdelix.westland.studentclass.StudentClassViewModel
import com.galdelix.westland.utils.isNetworkConnected

class StudentListActivity : BaseActivity<ActivityStudentClassBinding, StudentClassViewModel>() , SwipeRefreshLayout.OnRefreshListener,
    ChildClassRequestModel.ChildRequestCallback {
    override val mLayoutId: Int = R.layout.activity_student_class
    override val mVariable: Int = 1
    override val mViewModel: StudentClassViewModel by lazy { StudentClassViewModel(this) }
    /**
     * Built lazily, so it is only created the first time swapRefresh finds a network connection.
     */
    protected val mChildRequestModel: ChildClassRequestModel by lazy {
        ChildClassRequestModel(
            this
        )
    }
    /**
     * Starts empty and is handed to the adapter; later responses replace this reference, so the
     * adapter only sees new data through updateData.
     */
    private var mDataList: ArrayList<ChildClassRequestModel.StudentClassData> = arrayListOf()
    private var mAdapterChild: StudentClassAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetUpCrossBackPressToolbar(getString(R.string.record_card))
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.VISIBLE
        val mRecyclerView=findViewById<RecyclerView>(R.id.rcyList)
        setRecylerView(mRecyclerView)
        swapRefresh()
    }

    /**
     * Runs for the first load, each pull-to-refresh and each snackbar retry; offline it clears
     * both loading indicators so nothing spins while the retry snackbar waits.
     */
    private fun swapRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.setOnRefreshListener(this)
        if (!isNetworkConnected(this)) {
            isNoInternetSnakBar(findViewById<CoordinatorLayout>(R.id.cdl)) {
                swapRefresh()
            }
            findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
            findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
        } else {
            mChildRequestModel.getStudentClassRequest(this)
        }
    }

    override fun onRefresh() {
        swapRefresh()
    }

    private fun setRecylerView(rv: RecyclerView) {
        val llm = LinearLayoutManager(this)
        rv.layoutManager = llm
        rv.addItemDecoration(
            DividerItemDecoration(
                rv.context,
                llm.orientation
            )
        )
        // Tapping a row opens ScoreListActivity with the tapped item under the "data" extra.
        mAdapterChild = StudentClassAdapter(this, mDataList) {
            startActivity(
                Intent(this,ScoreListActivity::class.java).putExtra(
                    "data", it))
        }
        rv.adapter = mAdapterChild
    }

    override fun onRequestResponseSuccess(mResponse: ChildClassRequestModel.StudentClassResponse) {
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
        // A non-null but empty result returns here, so the rows from the previous load stay on
        // screen.
        if (mResponse.student_class != null && mResponse.student_class.size == 0) {
            return
        }
        mDataList = mResponse.student_class
        mAdapterChild?.updateData(mDataList)
    }

    override fun onRequestResponseError(errorMessage: String) {
        print(errorMessage)
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
        // Every request error, whatever its message, shows the same no-internet snackbar, whose
        // action retries the request.
        isNoInternetSnakBar(findViewById<CoordinatorLayout>(R.id.cdl)) {
            swapRefresh()
        }
    }
}
