/*
 * Shows the user's leave requests as a paged list with pull-to-refresh and infinite scroll.
 * swapRefresh drives every load. A fresh load shows the progress bar and resets pageIndex to 1. A
 * load-more call keeps the current page and is preceded by a placeholder loading row appended to
 * mDataList. The request model answers through one of two success callbacks or through the error
 * callback: one success callback replaces the list, the other removes the placeholder and appends
 * the new page. The adapter's callback opens a dialog with a row's admin comment.
 */
package com.galdelix.westland.more.leaverequest

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseFragment
import com.galdelix.westland.R
import com.galdelix.westland.databinding.FragmentListRequestLeaveBinding
import com.galdelix.westland.model.LeaveRequestListRequestModel
import com.galdelix.westland.model.ListRequestResponse
import com.galdelix.westland.utils.isNetworkConnected
import com.galdelix.westland.utils.dropLoadingRow
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import org.jetbrains.anko.toast

class ListReqeustLeaveFormFragment : BaseFragment<FragmentListRequestLeaveBinding, ListLeaveViewModel>(), SwipeRefreshLayout.OnRefreshListener,
LeaveRequestListRequestModel.RequestCallback, InfiniteScrollRecyclerView.RecyclerViewAdapterCallback{

    override val mLayoutId = R.layout.fragment_list_request_leave
    override val mVariable = 1
    private var mAdapter: ListRequestLeaveAdapter? = null
    /**
     * Lazy because the activity is only available once the fragment is attached.
     */
    override val viewModel: ListLeaveViewModel by lazy {
        ListLeaveViewModel(activity!!)
    }


    val mRequestModel: LeaveRequestListRequestModel by lazy{
        LeaveRequestListRequestModel(activity!!)
    }

    /**
     * Next page to request. A refresh requests "1" and success makes it 2, so the following
     * load-more requests "2".
     */
    var pageIndex = 1
    /**
     * Passed to the adapter and mutated in place by the load-more path, followed by
     * notifyDataSetChanged.
     */
    var mDataList: ArrayList<ListRequestResponse.ListStudentPermission> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rcyList)
        setRecylerView(recyclerView)
        swapRefresh(false)
    }

    override fun onRefresh() {
        swapRefresh(false)
    }

    /**
     * loadingStatus false means a fresh first-page load; true means loading the next page without
     * resetting pageIndex.
     */
    private fun swapRefresh(loadingStatus: Boolean) {

        if(!loadingStatus) {
            val pbar = requireView().findViewById(R.id.pbProgressBar) as ProgressBar?
            pbar?.visibility = View.VISIBLE
            pageIndex = 1
        }

        val swipeRefresh = requireView().findViewById(R.id.swpResfresh) as SwipeRefreshLayout?
        swipeRefresh?.setOnRefreshListener(this)
        // When offline, no request is sent. The snackbar's retry reruns this same call with the
        // same loadingStatus, and the refresh spinner is stopped.
        if(!isNetworkConnected(this?.activity !!)) {

            val cdl = requireView().findViewById(R.id.cdl) as CoordinatorLayout
            isNoInternetSnakBar(cdl) {swapRefresh(loadingStatus)}
            val swipeRefresh = requireView().findViewById(R.id.swpResfresh) as SwipeRefreshLayout?
            swipeRefresh?.setRefreshing(false)
            return
        }

        mRequestModel?.RequestData( this, loadingStatus, pageIndex.toString())
    }

    private fun setRecylerView(rv: RecyclerView) {

        val layoutManager = LinearLayoutManager(activity!!)

        rv.layoutManager = layoutManager

        rv.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        // The adapter hands back the tapped row so that its admin comment can be shown.
        mAdapter = ListRequestLeaveAdapter ( activity!!, rv, layoutManager, this, mDataList){
                viewAdminComment -> showAdminComment(viewAdminComment)
        }

        rv.adapter = mAdapter
    }

    override  fun onRequestResponseSuccess( mResponse: ListRequestResponse) {


        // Incremented before the empty check, so an empty page still advances the index.
        pageIndex++
        val swipeRefresh = requireView().findViewById(R.id.swpResfresh) as SwipeRefreshLayout?
        swipeRefresh?.setRefreshing(false)

        val pbar = requireView().findViewById(R.id.pbProgressBar) as ProgressBar?
        pbar?.visibility = View.GONE

        // Returns before updateDataClear, so rows already shown stay, and further load-more is
        // switched off.
        if(mResponse.listStudentPermission == null || mResponse.listStudentPermission!!.size == 0) {
            Toast.makeText(activity!!, getString(R.string.no_data_available), Toast.LENGTH_SHORT).show()
            mAdapter?.setLoadingStatus(false)
            return
        }

        mAdapter?.updateDataClear()
        // The cast requires the response list to be an ArrayList; any other list type throws
        // ClassCastException.
        mDataList = mResponse.listStudentPermission as ArrayList<ListRequestResponse.ListStudentPermission>

        mAdapter?.updateData(mDataList)
        mAdapter?.setLoadingStatus(true)
    }

    override fun onRequestInfiniteResponseSuccess(mResponse: ListRequestResponse) {

        pageIndex++
        val pbar = requireView().findViewById(R.id.pbProgressBar) as ProgressBar?
        pbar?.visibility = View.GONE
        val swipeRefresh = requireView().findViewById(R.id.swpResfresh) as SwipeRefreshLayout?
        swipeRefresh?.setRefreshing(false)

        // Removes the placeholder row appended by onLoadMoreData, which must have run first. On an
        // empty list this index is -1 and removeAt throws.
        mDataList.removeAt(mDataList.size -1)
        mAdapter?.notifyDataSetChanged()

        // An empty page switches off further load-more, leaving the list without the placeholder.
        if (mResponse.listStudentPermission == null || mResponse.listStudentPermission!!.size == 0)
        {
            mAdapter?.setLoadingStatus(false)
        }
        else{

            mDataList.addAll(mResponse.listStudentPermission!!)
            mAdapter?.notifyDataSetChanged()
            mAdapter?.setLoadingStatus(true)
        }
    }

    /**
     * Appends a row flagged loadingStatus so that the adapter can show a loading item, then
     * fetches the page held in pageIndex.
     */
    override fun onLoadMoreData() {
        //load more data here...
        val loadingRow = ListRequestResponse().ListStudentPermission().apply {
            loadingStatus = true
        }
        mDataList.add(loadingRow)
        mAdapter?.notifyDataSetChanged()
        swapRefresh(true)
    }

    /**
     * Stops both progress indicators before cleaning up, so the screen never stays in a loading
     * state after a failure.
     */
    override fun onRequestResponseError(errorMessage: String) {
        val swipeRefresh = requireView().findViewById(R.id.swpResfresh) as SwipeRefreshLayout?
        swipeRefresh?.setRefreshing(false)
        val pbar = requireView().findViewById(R.id.pbProgressBar) as ProgressBar?
        pbar?.visibility = View.GONE
        // A failed next page drops its loading row.
        mDataList.dropLoadingRow(mAdapter) { it.loadingStatus }
        context?.toast(errorMessage)
    }

    /**
     * Builds a non-cancelable dialog that only its Exit button dismisses. Each field is filled
     * through toString, so a null field would show as the text "null".
     */
    protected fun showAdminComment(mData: ListRequestResponse.ListStudentPermission) {

        val dialogView = LayoutInflater.from(activity!!).inflate(R.layout.alert_custome, null, false)
        val alertDialog = AlertDialog.Builder(activity!!)
                .setView(dialogView)
                .setCancelable(false)
                .setPositiveButton("Exit",  DialogInterface.OnClickListener { dialog, which ->

                    dialog?.dismiss()
                })
        val tvCommenter = dialogView.findViewById(R.id.tv_titleMessage) as TextView?
        tvCommenter?.text = mData.commenter.toString()
        val tvDate= dialogView.findViewById(R.id.tv_title_date) as TextView?
        tvDate?.text = mData.comment_date.toString()
        val tvComment = dialogView.findViewById(R.id.tv_comment) as TextView?
        tvComment?.text = mData.comment.toString()
        alertDialog.show()
    }

}
