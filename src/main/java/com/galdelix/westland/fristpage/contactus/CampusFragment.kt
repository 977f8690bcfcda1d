/*
 * Lists campuses from ContactRequestModel in a RecyclerView with pull-to-refresh. After the
 * activity is created it sets up the list over an empty backing list, shows the activity's
 * progress bar and requests the campuses, with the fragment acting as callback. Every refresh goes
 * through swapRefresh, which wires the refresh listener and, with no network, shows a snackbar
 * whose retry runs swapRefresh again instead of sending a request. Both answers hide the progress
 * bar and stop the refresh indicator; errors offer the same retry snackbar, and success swaps the
 * adapter's data unless the campus list is null or empty.
 */
package com.galdelix.westland.fristpage.contactus

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galdelix.westland.BaseFragment
import com.galdelix.westland.R
import com.galdelix.westland.databinding.FragmentCampusesBinding
import com.galdelix.westland.utils.isNetworkConnected

class CampusFragment : BaseFragment<FragmentCampusesBinding, ContactUsViewModelFragment>(),
    SwipeRefreshLayout.OnRefreshListener, ContactRequestModel.RequestCallback {

    override val mLayoutId: Int
        get() = R.layout.fragment_campuses
    override val mVariable: Int
        get() = 1
    /**
     * Built on first use; activity!! throws if the fragment is not attached at that moment.
     */
    override val viewModel: ContactUsViewModelFragment by lazy {
        ContactUsViewModelFragment(activity!!)
    }
    private var mAdapter: CampusesAdapter? = null
    /**
     * Starts empty and is the list handed to the adapter at setup; a successful answer replaces
     * it.
     */
    private var mDataList: ArrayList<ContactRequestModel.ContactData> = ArrayList()
    private val mRequestModel: ContactRequestModel by lazy { ContactRequestModel(activity!!) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setRecylerView(requireView().findViewById(R.id.rcyList))
        swapRefresh(true)
        mRequestModel.requestCampuses(this)
    }

    /**
     * @isStatus State of data fetching that if it display the loading view and status of SwipeRefresh
     * @return Unit
     */
    private fun swapRefresh(isStatus: Boolean) {
        // Only the first load shows the progress bar; pull-to-refresh passes false because its own
        // spinner already shows.
        if (isStatus) {
            activity?.findViewById<ProgressBar?>(R.id.pbProgressBar)?.visibility = View.VISIBLE
        }
        // The listener is set again on every call, so a later refresh still reaches onRefresh.
        requireView().findViewById<SwipeRefreshLayout?>(R.id.swpResfresh)?.setOnRefreshListener(this)
        if (!isNetworkConnected(activity!!)) {
            // The retry action reruns this method with the same flag, which checks the network
            // again before any request.
            isNoInternetSnakBar(requireView().findViewById<CoordinatorLayout?>(R.id.cdl) as View) {
                swapRefresh(isStatus)
            }
            // No request will run, so the refresh spinner is stopped here.
            requireView().findViewById<SwipeRefreshLayout?>(R.id.swpResfresh)?.setRefreshing(false)
            return
        }

        mRequestModel.requestCampuses(this)
    }

    //Refresh aTrigger Event
    override fun onRefresh() {
        swapRefresh(false)
    }

    override fun onRequestResponseError(errorMessage: String) {
        // An answer that arrives after the view is gone has nothing left to show.
        if (view == null) return
        activity?.findViewById<ProgressBar?>(R.id.pbProgressBar)?.visibility = View.GONE
        requireView().findViewById<SwipeRefreshLayout?>(R.id.swpResfresh)?.isRefreshing = false
        // Retrying from an error passes false, so the progress bar is not shown again.
        isNoInternetSnakBar(requireView().findViewById<CoordinatorLayout?>(R.id.cdl) as View) {
            swapRefresh(false)
        }
    }

    /**
     * @param rv define to set an data List to recylerView with linearlayout style
     * @return Unit
     */
    private fun setRecylerView(rv: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(activity!!)
        // The adapter gets the initial empty list instance.
        mAdapter = CampusesAdapter(activity!!, mDataList)
        rv.adapter = mAdapter
    }

    override fun onRequestResponseSuccess(mResponse: ContactRequestModel.ContactResponse) {
        if (view == null) return
        activity?.findViewById<ProgressBar?>(R.id.pbProgressBar)?.visibility = View.GONE
        requireView().findViewById<SwipeRefreshLayout?>(R.id.swpResfresh)?.isRefreshing = false

        //Validation Data List
        if (mResponse.campuses == null || mResponse.campuses?.size == 0) {
            // A missing or empty list ends here, leaving the previous items on screen.
            Toast.makeText(activity!!, activity!!.getString(R.string.no_data_available), Toast.LENGTH_SHORT).show()
            return
        }

        //Reset Data List
        mDataList?.clear()

        // For example, with three campuses in the answer, the old list is cleared, mDataList
        // becomes the three-item response list and the adapter is given that new reference.
        mDataList = mResponse.campuses
        mAdapter?.setData(mDataList)
    }
}
