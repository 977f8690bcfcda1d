/*
 * Shows the user's students in a pull-to-refresh list and opens the invoice detail screen when a
 * student's payment button is tapped. The fragment is at once the swipe listener, the
 * ChildClassRequestModel callback and the adapter's click function. Loading goes through
 * swapRefresh, which checks the network and issues the student class request. The success or error
 * callback then stops the spinner and either refreshes the adapter or shows a retry snackbar that
 * loops back into swapRefresh.
 */
package com.galdelix.westland.fragmentnextpayment

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseFragment
import com.galdelix.westland.R
import com.galdelix.westland.databinding.FragmentNextPaymentBinding
import com.galdelix.westland.home.persionallearninggoal.ChildClassRequestModel
import com.galdelix.westland.home.persionallearninggoal.ChildClassRequestModel.StudentClassData
import com.galdelix.westland.home.persionallearninggoal.ChildClassRequestModel.StudentClassResponse
import com.galdelix.westland.utils.isNetworkConnected

class PaymentFragment :
    BaseFragment<FragmentNextPaymentBinding, NextPaymentViewModel>(),
    SwipeRefreshLayout.OnRefreshListener,
    ChildClassRequestModel.ChildRequestCallback, (StudentClassData) -> Unit {
    /**
     * Called by StudentPagmentAdapter for a tapped row; the chosen student is not put into the
     * intent, so every row opens the same detail screen.
     */
    override fun invoke(studentData: StudentClassData) {
       startActivity(Intent(activity,ActivityInvoiceDetail::class.java))
    }

    override val mLayoutId: Int = R.layout.fragment_payment
    override val mVariable: Int = 1
    override val viewModel: NextPaymentViewModel by lazy { NextPaymentViewModel(activity!!) }
    /**
     * The adapter keeps its own reference to this first list, so a later reassignment of this
     * field does not change what the adapter holds; rows only change through updateData.
     */
    private var mDataList= ArrayList<StudentClassData>()
    private var mAdapter: StudentPagmentAdapter?=null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setRecylerView(view?.findViewById<RecyclerView>(R.id.rcyList)!!)
        swapRefresh()
        mChildRequestModel?.getStudentClassRequest(this)
    }

    /**
     * Offline, it shows a snackbar whose action calls this method again, and it stops the spinner
     * itself; online, the request callbacks stop the spinner.
     */
    private fun swapRefresh() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.setOnRefreshListener(this)
        if(!activity!!.isNetworkConnected()){
            isNoInternetSnakBar(view?.findViewById<CoordinatorLayout>(R.id.cdl)!!) {
                swapRefresh()
            }
            view?.findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
            return
        }
        mChildRequestModel?.getStudentClassRequest(this)
    }

    override fun onRefresh() {
        swapRefresh()
    }

    /**
     * Every request error is shown as the no-internet snackbar, and its retry goes back through
     * swapRefresh.
     */
    override fun onRequestResponseError(errorMessage: String) {
        view?.findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        isNoInternetSnakBar(view?.findViewById<CoordinatorLayout>(R.id.cdl)!!) {
            swapRefresh()
        }
    }
    private fun setRecylerView(rv: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(activity!!)
        mAdapter = StudentPagmentAdapter(
            activity!!,
            mDataList,
            this
        )
        rv.adapter = mAdapter
    }

    override fun onRequestResponseSuccess(mResponse: StudentClassResponse) {
        // An empty but non-null list only shows a toast and keeps the rows already shown; a null
        // list falls through and clears the adapter.
        if(mResponse.student_class!=null && mResponse.student_class?.size==0){
            Toast.makeText(activity!!,activity!!.getString(R.string.no_data_available), Toast.LENGTH_SHORT).show()
            view?.findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
            return
        }
        view?.findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        mDataList?.clear()
        // For example, a response with 3 students replaces this field, and updateData then copies
        // those 3 into the adapter's list.
        mDataList=mResponse.student_class ?: ArrayList()
        mAdapter?.updateData(mDataList)
    }

    val mChildRequestModel: ChildClassRequestModel by lazy {
            ChildClassRequestModel(activity!!)
        }

}
