/*
 * Shows a student's score records as a paged list with pull-to-refresh and infinite scroll.
 * onCreate takes the StudentClassData from the intent, and swapRefresh asks mChildRequestModel for
 * page 1. The model answers through onRequestResponseSuccess, onRequestResponseInfiniteSuccess or
 * onRequestResponseError. pageIndex is the shared page counter: it is reset to 1 on refresh and
 * advanced after every successful response. onLoadMoreData appends a loading row and asks for the
 * current pageIndex, and the next response removes that row.
 */
package com.galdelix.westland.more.recordscore

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityStudentClassBinding
import com.galdelix.westland.home.persionallearninggoal.ChildClassRequestModel
import com.galdelix.westland.home.persionallearninggoal.ChildClassRequestModel.StudentClassData
import com.galdelix.westland.home.persionallearninggoal.ChildClassRequestModel.StudentScoreList
import com.galdelix.westland.more.RecordScoreActivity
import com.galdelix.westland.studentclass.StudentClassViewModel
import com.galdelix.westland.utils.isNetworkConnected
import com.galdelix.westland.utils.dropLoadingRow
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import kotlinx.android.synthetic.main.activity_score_list.*

class ScoreListActivity : BaseActivity<ActivityStudentClassBinding, StudentClassViewModel>(),
    SwipeRefreshLayout.OnRefreshListener, InfiniteScrollRecyclerView.RecyclerViewAdapterCallback, YearlyRecordListAdapter.onClickItem, ChildClassRequestModel.ChildScoreListRequestCallback {

    override val mVariable: Int = 1

    override val mViewModel : StudentClassViewModel by lazy {
        StudentClassViewModel(this)
    }


    protected val mChildRequestModel: ChildClassRequestModel by lazy {
        ChildClassRequestModel(this)
    }


    private  var mAdapter : YearlyRecordListAdapter? = null

    private  var mDataIntent : StudentClassData? = null

    private var mDataList : ArrayList<StudentScoreList> = ArrayList()

    private var pageIndex :Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The progress bar stays visible until a response, an error or the offline branch hides
        // it.
        pbProgressBar?.let {
            it.visibility = View.VISIBLE
        }

        // The launching intent must carry a StudentClassData under "data", because its
        // use_progress_report, classid and studentid feed every request.
        mDataIntent = intent?.getSerializableExtra("data") as StudentClassData

        // This title stays only until the first non-empty response replaces it with
        // user_progress_report.
        onSetUpCrossBackPressToolbar("Primary/Early Year")

        setRecylerView(rcyList)

        swapRefresh()
    }



    private fun swapRefresh() {
        swpResfresh?.let {
            it.setOnRefreshListener(this)
        }

        // When offline, no request is sent: the snackbar's action retries swapRefresh, and both
        // loading indicators are stopped.
        if(!this.isNetworkConnected()){
            cdl.isNoInternetSnakBar {
                swapRefresh()
            }
            swpResfresh?.let {
                it.setRefreshing(false)
            }

            pbProgressBar?.let {
                it.visibility = View.GONE
            }

            return
        }

        // Resetting to 1 restarts paging. The success handler then moves it to 2, so the next
        // load-more asks for page 2.
        pageIndex = 1

        mChildRequestModel?.let {
            // The templates turn a null mDataIntent field into the text "null". The final false
            // marks a fresh load, where onLoadMoreData passes true.
            it.getStudentScoreListRequest(
                this@ScoreListActivity,
                "${mDataIntent?.use_progress_report}",
                "${mDataIntent?.classid}",
                "${mDataIntent?.studentid}", "$pageIndex", false)
        }
    }

    override fun onRefresh()  = swapRefresh()



    private fun setRecylerView(rv: RecyclerView){
        val layoutManager = LinearLayoutManager(this@ScoreListActivity)
        rv.layoutManager = layoutManager
        rv.addItemDecoration(
            DividerItemDecoration(
                rv.context,
                layoutManager.getOrientation()
            )
        );
        // The adapter receives mDataList and this activity, which implements its onClickItem and
        // the infinite-scroll callback.
        mAdapter = YearlyRecordListAdapter(this, rv, layoutManager, this, mDataList, this)
        rv.adapter = mAdapter
    }

    override fun onClickItem(mDataItem: StudentScoreList, postion: Int) {
        // "type" carries use_progress_report as a string.
        startActivity(Intent(this@ScoreListActivity, RecordScoreActivity::class.java).putExtra("data", mDataItem).putExtra("type", ""+mDataIntent?.use_progress_report))
    }

    override fun onLoadMoreData() {
        // This placeholder row is flagged by loadingStatus, which lets the adapter show a loading
        // row at the end while the request runs.
        val mLoadingObj = StudentScoreList()
        mLoadingObj.loadingStatus = true

        mDataList?.let {
            it.add(mLoadingObj)
        }
        mAdapter?.let {
            it.notifyDataSetChanged()
        }

        mChildRequestModel?.let {
            it.getStudentScoreListRequest(
                this@ScoreListActivity,
                "${mDataIntent?.use_progress_report}",
                "${mDataIntent?.classid}",
                "${mDataIntent?.studentid}", "$pageIndex", true)
        }
    }

    override fun onRequestResponseSuccess(mResponse: ChildClassRequestModel.StudentScoreListResponse) {
        // The counter advances even when the page comes back empty.
        pageIndex++

        pbProgressBar?.let{
            it.visibility = View.GONE
        }
        swpResfresh?.let {
            it.setRefreshing(false)
        }

        // An empty list keeps the rows already shown. A null list is not caught here and falls
        // through.
        if(mResponse.score_report_list != null && mResponse.score_report_list?.size == 0){
            return
        }

        mDataList?.let {
            it.clear()
        }



        // The previous list object is cleared and then replaced by the response's list. Later
        // appends in onRequestResponseInfiniteSuccess go into this new list.
        mDataList = mResponse.score_report_list
        onSetUpCrossBackPressToolbar("${mResponse.user_progress_report}")
        mAdapter?.let {
            it.updateData(mDataList)
        }

        mAdapter?.let{
            // Re-enables load-more after a fresh first page.
            it.setLoadingStatus(true)
        }


    }

    override fun onRequestResponseInfiniteSuccess(mResponse: ChildClassRequestModel.StudentScoreListResponse) {
        pageIndex++

        swpResfresh?.let {
            it.setRefreshing(false)
        }

        pbProgressBar?.let {
            it.visibility = View.GONE
        }

        // drop the loading placeholder added in onLoadMoreData
        mDataList?.let {
            it.removeAt(it.size -1)
        }

        mAdapter?.let {
            it.notifyDataSetChanged()
        }

        // A null or empty page counts as size 0 through ?:0, so 0 > 0 is false. The else branch
        // then turns load-more off.
        if(mResponse?.score_report_list?.size?:0 > 0){
            mDataList?.let {
                it.addAll(mResponse.score_report_list!!)
            }
            mAdapter?.let {
                it.notifyDataSetChanged()
            }
            mAdapter?.let {
                it.setLoadingStatus(true)
            }
        }
        else{
            mAdapter?.let {
                it.setLoadingStatus(false)
            }
            mAdapter?.let {
                it.notifyDataSetChanged()
            }

        }
    }

    override fun onRequestResponseError(errorMessage: String) {
        print (errorMessage)
        swpResfresh?.let {
            it.setRefreshing(false)
        }

        pbProgressBar?.let {
            it.visibility = View.GONE
        }

        // A failed next page drops its loading row.
        mDataList.dropLoadingRow(mAdapter) { it.loadingStatus }

        // The retry always reloads from page 1 through swapRefresh, even after a failed load-more.
        cdl.isNoInternetSnakBar {
            swapRefresh()
        }
    }

    // The synthetic views rcyList, swpResfresh, pbProgressBar and cdl come from this
    // activity_score_list layout.
    override val mLayoutId: Int
        get() = R.layout.activity_score_list
}
