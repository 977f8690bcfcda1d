/*
 * Lists a student's homework in a paged, pull-to-refresh RecyclerView and opens HomeworkDetail for
 * a tapped item. The class and student ids come from the StudentProperty passed in as the "data"
 * extra. swapRefresh loads page 1 through HomeworkModel, whose callback replaces the list.
 * onLoadMoreData appends a placeholder loading row and asks for the next page, and the
 * infinite-scroll callback removes that row and appends the results. Starting and leaving the
 * screen update homework flags on HarrodApplication, which decide whether back returns normally or
 * restarts MainActivity.
 */
package com.galdelix.westland.homework

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.HarrodApplication
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityHomeworkBinding
import com.galdelix.westland.home.MainActivity
import com.galdelix.westland.studentclass.StudentClassModel
import com.galdelix.westland.utils.isNetworkConnected
import com.galdelix.westland.utils.dropLoadingRow
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import kotlinx.android.synthetic.main.activity_homework.*

class HomeworkActivity : BaseActivity<ActivityHomeworkBinding, HomeworkViewModel>(), SwipeRefreshLayout.OnRefreshListener, HomeworkModel.RequestCallback, InfiniteScrollRecyclerView.RecyclerViewAdapterCallback {

    override val mLayoutId: Int = R.layout.activity_homework
    override val mVariable: Int = 1
    override val mViewModel: HomeworkViewModel by lazy { HomeworkViewModel(this) }

    private val mHomeworkRequestModel: HomeworkModel by lazy { HomeworkModel(this) }
    private var mDateStudentClass: StudentClassModel.StudentProperty? = null

    private var mAdapter: HomeworkAdapter? = null
    private var mDataList: ArrayList<HomeworkModel.StudentHomworkProperty> = ArrayList()
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetUpCrossBackPressToolbar(resources.getString(R.string.toolbar_homework))
        // The cast is non-null, so the starting intent must carry a StudentProperty under "data".
        mDateStudentClass = intent?.getSerializableExtra("data") as StudentClassModel.StudentProperty
        swapRefresh(false)
        setupRecyclerView(rcyList)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        val mLayoutManager = LinearLayoutManager(this)
        mAdapter = HomeworkAdapter(this, recyclerView, mLayoutManager, this,
                mDataList) {
            startActivity(Intent(this, HomeworkDetail::class.java).putExtra("data", it))

        }
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = mLayoutManager
    }

    // Reloads from page 1, and status true also shows the progress bar. When offline it sends no
    // request and offers a snackbar whose action retries the same load.
    private fun swapRefresh(status: Boolean) {
        swpResfresh?.setOnRefreshListener(this)
        if (status) {
            pbProgressBar?.visibility = View.VISIBLE
        }
        swpResfresh?.isRefreshing = false
        if (!isNetworkConnected(this)) {
            isNoInternetSnakBar(cdl) {
                swapRefresh(false)
            }
            swpResfresh?.isRefreshing = false
            return
        }

        pageIndex = 1
        mHomeworkRequestModel.getStudentHomework(this, false, mDateStudentClass?.classid.toString(), mDateStudentClass?.studentid.toString(), pageIndex)
    }

    override fun onRefresh() {
        swapRefresh(false)
    }

    override fun onRequestResponseSuccess(mResponse: HomeworkModel.HomeworkResponse) {
        pbProgressBar?.visibility = View.GONE
        swpResfresh?.isRefreshing = false
        // An empty first page only shows a toast, and the rows already in the adapter are kept.
        if (mResponse.view_homework?.size == 0) {
            Toast.makeText(this, getString(R.string.no_data_available), Toast.LENGTH_SHORT).show()
            return
        }
        mDataList?.clear()
        // The response's list becomes the backing list, so later placeholder and page rows are
        // added to it.
        mDataList = mResponse.view_homework
        mAdapter?.updateData(mDataList)
        mAdapter?.setLoadingStatus(true)

    }

    // Appends a placeholder row flagged inifinit as the last item, which the response and error
    // callbacks remove.
    override fun onLoadMoreData() {
        val loading = HomeworkModel.StudentHomworkProperty()
        loading.inifinit = true
        mDataList?.add(loading)
        mAdapter?.notifyDataSetChanged()
        // Asks for the page after pageIndex. pageIndex goes up only when the load-more response arrives.
        mHomeworkRequestModel.getStudentHomework(this, true, mDateStudentClass?.classid.toString(), mDateStudentClass?.studentid.toString(), pageIndex + 1)
    }

    override fun onRequestInfinitResponseSuccess(mResponse: HomeworkModel.HomeworkResponse) {
        // pageIndex rises even for an empty page: from 1, the first load-more asks for 2 and sets
        // pageIndex to 2, and the next asks for 3.
        pageIndex++
        swpResfresh?.isRefreshing = false
        pbProgressBar?.visibility = View.GONE
        // Removes the last row, which is the placeholder that onLoadMoreData added, before any new
        // rows are appended.
        mDataList?.removeAt(mDataList!!.size - 1)
        mAdapter?.notifyDataSetChanged()
        if (mResponse.view_homework.isEmpty()) {
            // An empty page turns the adapter's loading status off instead of adding rows.
            mAdapter?.setLoadingStatus(false)
            mAdapter?.notifyDataSetChanged()
            return
        }
        mDataList?.addAll(mResponse.view_homework)
        mAdapter?.notifyDataSetChanged()
        mAdapter?.setLoadingStatus(true)
    }

    override fun onRequestResponseError(errorMessage: String) {
        swpResfresh?.isRefreshing = false
        pbProgressBar?.visibility = View.GONE
        // A failed next page drops its loading row.
        mDataList.dropLoadingRow(mAdapter) { it.inifinit }
        // Any failed request, first page or later, offers a retry that reloads from page 1.
        isNoInternetSnakBar(cdl) {
            swapRefresh(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)

    }

    // Records the screen as resumed in HarrodApplication before the framework's onStart runs.
    override fun onStart() {
        HarrodApplication.getInstance().activityHomeWorkResumed()
        super.onStart()
    }

    // If the application flag says the homework list is visible, back behaves normally. Otherwise
    // MainActivity is started in a new task and finishAffinity closes this task's activities.
    // Either way the screen is first marked paused.
    override fun onBackPressed() {
        if (HarrodApplication.getInstance().activityVisibleListHomeWork) {
            HarrodApplication.getInstance().activityHomeworkPaused()
            super.onBackPressed()
            return
        }
        HarrodApplication.getInstance().activityHomeworkPaused()
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finishAffinity()
    }
}
