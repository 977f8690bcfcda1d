/*
 * Loads payment history through HistoryPaymentRequestModel and shows its items in a vertical
 * RecyclerView with swipe-to-refresh. onActivityCreated builds the list on an empty backing list,
 * registers the refresh listener and asks the request model for data, passing the fragment as
 * callback. The request model answers through onRequestResponseSuccess or onRequestResponseError,
 * and both stop the refresh spinner. A non-empty result replaces mDataList and goes to the
 * adapter, while an empty one only shows a toast.
 */
package com.galdelix.westland.fragmenthistorypayment

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseFragment
import com.galdelix.westland.R
import com.galdelix.westland.databinding.FragmentHistoryPaymentBinding
import com.galdelix.westland.model.HistoryPaymentRequestModel
import com.galdelix.westland.model.PaymentHistoryDataResponse
import com.galdelix.westland.model.PaymentItem
import com.galdelix.westland.payment.PaymentAdapter
import com.galdelix.westland.utils.isNetworkConnected

class HistoryPaymentFragment : BaseFragment<FragmentHistoryPaymentBinding, HistoryPaymentViewModel>(),HistoryPaymentRequestModel.RequestCallback,SwipeRefreshLayout.OnRefreshListener {

    override val mLayoutId: Int = R.layout.fragment_history_payment

    override val mVariable: Int = 1


    /**
     * Created on first access, so the fragment must already be attached to an activity or the !!
     * throws; the same holds for the request model below.
     */
    override val viewModel: HistoryPaymentViewModel by lazy {
        HistoryPaymentViewModel(activity!!)
    }

    private var mDataList :ArrayList<PaymentItem> = ArrayList()
    private var mAdapter :PaymentAdapter? = null
     val mPaymenHistoryModel:HistoryPaymentRequestModel by lazy {
        HistoryPaymentRequestModel(activity!!)
    }

    override fun onActivityCreated( savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // The adapter is set up before any request goes out, so it exists by the time a response
        // calls setData.
        val rv = requireView().findViewById<RecyclerView>(R.id.rcyList)
        setRecylerView(rv)
        swapRefresh()
        mPaymenHistoryModel.RequestData(this)

    }
    private fun swapRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.setOnRefreshListener(this)
        // With no network, the spinner is cleared and no request is sent.
        if (!activity!!.isNetworkConnected()){
            requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
            return
        }
        mPaymenHistoryModel.RequestData(this)
    }

    /**
     * Runs when the user pulls down, and reuses swapRefresh so the connectivity check also applies
     * to each pull.
     */
    override fun onRefresh() {

        swapRefresh()

    }



    /**
     * Only prints the message and stops the spinner; nothing is shown to the user.
     */
    override fun onRequestResponseError(errorMessage: String) {
        print(errorMessage)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
    }

    private fun setRecylerView(rv: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(activity!!)
        mAdapter = PaymentAdapter(activity!!, mDataList)
        rv.adapter = mAdapter
    }

    /**
     * A list of size 0 shows the no-data toast and returns early, so the rows already shown stay;
     * a null list skips that check and goes on.
     */
    override fun onRequestResponseSuccess(mResponse: PaymentHistoryDataResponse) {

        println(mResponse)
        if (mResponse.payment_history!=null){
            if (mResponse.payment_history?.size == 0){
                Toast.makeText(activity!!, activity!!.getString(R.string.no_data_available),Toast.LENGTH_SHORT).show()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
                return
            }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        // Clearing first empties the list object the adapter was built with; mDataList then points
        // at the response's list, which setData hands to the adapter.
        mDataList?.clear()
        mDataList = mResponse.payment_history
        mAdapter?.setData(mDataList)
    }
}
