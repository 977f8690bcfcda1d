/*
 * Shows a list of student classes and opens HomeworkActivity for the tapped entry, passing it as
 * the "data" extra. On activity creation it starts a request through StudentClassModel and wires
 * the RecyclerView to mDataList. Swipe-to-refresh and the offline snackbar's action both rerun
 * swapRefresh(false), which checks the network and either stops the refresh indicator or requests
 * again. The RequestCallback methods hide the progress bar and refresh spinner, and on success
 * they swap in the new list.
 */
package com.galdelix.westland.homework

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseFragment
import com.galdelix.westland.R
import com.galdelix.westland.databinding.FragmentHomeworkBinding
import com.galdelix.westland.studentclass.StudentClassAdapter
import com.galdelix.westland.studentclass.StudentClassModel
import com.galdelix.westland.studentclass.StudentClassModel.RequestCallback
import com.galdelix.westland.studentclass.StudentClassModel.StudentClassResponse
import com.galdelix.westland.studentclass.StudentClassModel.StudentProperty
import com.galdelix.westland.utils.isNetworkConnected

class HomeworkFragment : BaseFragment<FragmentHomeworkBinding, HomeworkViewModel>(),
    RequestCallback, SwipeRefreshLayout.OnRefreshListener {
    override val mLayoutId: Int = R.layout.fragment_homework
    override val mVariable: Int = 1
    /**
     * Created on first access; activity!! throws if the fragment is not attached by then.
     */
    override val viewModel: HomeworkViewModel by lazy {
        HomeworkViewModel(activity!!)
    }

    private var mDataList: ArrayList<StudentProperty> = arrayListOf()
    private var mAdapter: StudentClassAdapter? = null
    private val mStudentModel: StudentClassModel by lazy { StudentClassModel(activity!!) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing true shows the full progress bar for the first load; refresh and retry pass
        // false because the swipe spinner already shows progress.
        swapRefresh(true)
        setupRecyclerView(requireView().findViewById<RecyclerView>(R.id.rcyList))
    }


    private fun setupRecyclerView(recyclerView: RecyclerView) {
        val activity = activity!!
        val mLayoutManager = LinearLayoutManager(activity)
        mAdapter = StudentClassAdapter(activity, mDataList) {
            startActivity(
                Intent(this@HomeworkFragment.activity!!, HomeworkActivity::class.java)
                    .putExtra("data", it)
            )
        }
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = mLayoutManager
    }

    private fun swapRefresh(status: Boolean) {
        if (status)
            activity?.findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.VISIBLE
        // Runs on every call, so the listener is set again each time, replacing the same listener.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.setOnRefreshListener(this)
        // When offline, no request is sent; the snackbar action retries through this same method,
        // so each failed retry shows a new snackbar.
        if (!isNetworkConnected(activity!!)) {
            isNoInternetSnakBar(requireView().findViewById<CoordinatorLayout>(R.id.cdl)) {
                swapRefresh(false)
            }
            requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
            return
        }
        mStudentModel.getStudentClass(this)
    }

    override fun onRefresh() {
        swapRefresh(false)
    }

    override fun onRequestResponseSuccess(mResponse: StudentClassResponse) {
        activity?.findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
        requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        // An empty class list leaves the current list as it is
        if (mResponse.student_class != null && mResponse.student_class?.size == 0)
            return

        // Empties the list object handed to the adapter in setupRecyclerView before the adapter is
        // given the response's list.
        mDataList?.clear()
        mDataList = mResponse.student_class
        mAdapter?.updateDataAdapter(mDataList)
    }

    /**
     * The error text is ignored and the current list stays as it was.
     */
    override fun onRequestResponseError(errorMessage: String) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        activity?.findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
    }
}
