package com.galdelix.westland.timeline.comment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityCommentBinding
import com.galdelix.westland.login.User
import com.galdelix.westland.model.mFamilyId
import com.galdelix.westland.timeline.TimelineRequestModel
import com.galdelix.westland.timeline.TimelineRequestModel.CommentData
import com.galdelix.westland.timeline.TimelineRequestModel.CommentResponse
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.galdelix.westland.utils.hideSoftKeyboard
import com.galdelix.westland.utils.isNetworkConnected
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import kotlinx.android.synthetic.main.activity_comment.*
import org.jetbrains.anko.toast

/**
 * The comments of one timeline post (the "data" extra, a TimelinData): lists them page by page,
 * newest pages loaded as the list scrolls to its end, and sends a new one in the family's name.
 */
class CommentActivity : BaseActivity<ActivityCommentBinding, CommentViewModel>(),
    TimelineRequestModel.RequestCommentCallback, TimelineRequestModel.RequestSaveCommentCallback,
    InfiniteScrollRecyclerView.RecyclerViewAdapterCallback, SwipeRefreshLayout.OnRefreshListener {

    override val mLayoutId: Int = R.layout.activity_comment
    override val mVariable: Int = 1
    override val mViewModel: CommentViewModel by lazy { CommentViewModel(this) }

    private val mRequestModel: TimelineRequestModel by lazy { TimelineRequestModel(this) }
    private var mTimeline: TimelineRequestModel.TimelinData? = null
    private var mAdapter: CommentAdapter? = null
    private val mDataList = ArrayList<CommentData>()
    private var pageIndex: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTimeline = intent.getSerializableExtra("data") as TimelineRequestModel.TimelinData?
        onSetUpCrossBackPressToolbar(getString(R.string.home_comment_toolbar))

        val layoutManager = LinearLayoutManager(this)
        rcyList.layoutManager = layoutManager
        rcyList.addItemDecoration(DividerItemDecoration(this, layoutManager.orientation))
        mAdapter = CommentAdapter(this, rcyList, layoutManager, this, mDataList)
        rcyList.adapter = mAdapter

        swpResfresh.setOnRefreshListener(this)
        btnSendComment.setOnClickListener { onSendComment() }
        onRequestComment(false)
    }

    /**
     * false loads the first page again (first load, refresh, after sending); true loads the next
     * page behind the spinner row.
     */
    private fun onRequestComment(loadingStatus: Boolean) {
        if (!loadingStatus) {
            pageIndex = 1
            if (!swpResfresh.isRefreshing) pbProgressBar.visibility = View.VISIBLE
        }
        if (!isNetworkConnected(this)) {
            onStopLoading()
            isNoInternetSnakBar(cdl) { onRequestComment(loadingStatus) }
            return
        }
        mRequestModel.getCommentList(this, loadingStatus, mTimeline?.timeline_id ?: "", pageIndex)
    }

    override fun onRefresh() {
        onRequestComment(false)
    }

    override fun onLoadMoreData() {
        mDataList.add(CommentData(loadingStatus = true))
        mAdapter?.notifyItemInserted(mDataList.size - 1)
        onRequestComment(true)
    }

    override fun onRequestResponseSuccess(mResponse: CommentResponse) {
        onStopLoading()
        mDataList.clear()
        mDataList.addAll(mResponse.view_comments)
        mAdapter?.notifyDataSetChanged()
        pageIndex += 1
        // An empty page means there is nothing more to load
        mAdapter?.setLoadingStatus(mResponse.view_comments.isNotEmpty())
    }

    override fun onRequestInfiniteResponseSuccess(mResponse: CommentResponse) {
        onStopLoading()
        if (mResponse.view_comments.isNotEmpty()) {
            mDataList.addAll(mResponse.view_comments)
            pageIndex += 1
            mAdapter?.setLoadingStatus(true)
        } else {
            mAdapter?.setLoadingStatus(false)
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun onSendComment() {
        val text = etComment.text.toString().trim()
        if (text.isEmpty()) return
        if (!isNetworkConnected(this)) {
            isNoInternetSnakBar(cdl) { onSendComment() }
            return
        }
        if (PreferenceManager.getInstance(this)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null) {
            mFamilyId = PreferenceManager.getInstance(this)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
        }
        btnSendComment.isEnabled = false
        hideSoftKeyboard(this)
        mRequestModel.sendComment(this, mFamilyId, text, mTimeline?.timeline_id ?: "", etComment.text.toString())
    }

    /**
     * input is the box's text when it was sent: the box is cleared unless it was edited since,
     * and the first page is loaded again so the new comment shows in the server's order.
     */
    override fun onResponseSaveComment(mResponse: CommentData, input: CharSequence?) {
        btnSendComment.isEnabled = true
        if (etComment.text.toString() == input?.toString()) etComment.setText("")
        onRequestComment(false)
    }

    /**
     * Serves both callbacks: a failed list load and a failed send.
     */
    override fun onRequestResponseError(errorMessage: String) {
        onStopLoading()
        btnSendComment.isEnabled = true
        // A failed next page may be asked for again by scrolling to the end
        if (pageIndex > 1) mAdapter?.setLoadingStatus(true)
        toast(errorMessage)
    }

    /**
     * Hides both spinners and drops the next-page spinner row if one is shown.
     */
    private fun onStopLoading() {
        pbProgressBar.visibility = View.GONE
        swpResfresh.isRefreshing = false
        if (mDataList.isNotEmpty() && mDataList[mDataList.size - 1].loadingStatus) {
            mDataList.removeAt(mDataList.size - 1)
            mAdapter?.notifyItemRemoved(mDataList.size)
        }
    }
}
