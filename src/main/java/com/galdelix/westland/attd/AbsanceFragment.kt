/*
 * Lists children in a swipe-to-refresh RecyclerView and opens an absence detail screen for the
 * tapped child. AttdRequestModel fetches the list and reports back through this fragment's
 * ChildRequestCallback methods, which stop the progress indicators and refill the adapter. A
 * network check comes before each fetch; when it fails, or the request errors, a snackbar offers a
 * retry that runs the same check again. The view model and request model are built lazily from the
 * attached activity, so they must not be touched before the fragment is attached.
 */
package com.galdelix.westland.attd

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseFragment
import com.galdelix.westland.R
import com.galdelix.westland.attd.abance.AbanceDetail
import com.galdelix.westland.child.ChildAdapter
import com.galdelix.westland.databinding.FramgntAbsanceBinding
import com.galdelix.westland.myaccount.ChildrendModelRespone
import com.galdelix.westland.myaccount.ChildrendModelRespone.Lists
import com.galdelix.westland.utils.isNetworkConnected
import kotlinx.android.synthetic.main.framgnt_absance.view.*

class AbsanceFragment : BaseFragment<FramgntAbsanceBinding, AbsenceViewModel>(),
    SwipeRefreshLayout.OnRefreshListener,
    AttdRequestModel.ChildRequestCallback {
    override val viewModel: AbsenceViewModel by lazy {
        AbsenceViewModel(activity!!)
    }
    private val mAttdRequestModel: AttdRequestModel? by lazy {
        AttdRequestModel(activity!!)
    }
    private var mDataList = arrayListOf<Lists>()
    private var mAdapterChild: ChildAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is attached before the first fetch, so the success callback always finds
        // mAdapterChild set.
        setRecylerView(view!!.rcyList)
        swapRefresh(true)
        mAttdRequestModel?.getChildList(this)
    }

    // status chooses whether the full-screen progress bar is shown: true for the first load and
    // error retries, false for pull-to-refresh, where the swipe spinner already shows progress.
    private fun swapRefresh(status: Boolean) {
        view!!.swpResfresh?.setOnRefreshListener(this)
        if (!activity!!.isNetworkConnected()) {
            // While offline, the snackbar's retry calls this method again, so it keeps re-checking
            // the connection until it succeeds.
            view!!.cdl.isNoInternetSnakBar {
                swapRefresh(false)
            }
            view!!.swpResfresh?.isRefreshing = false
        } else {
            loading(status)
            mAttdRequestModel?.getChildList(this)
        }

    }

    private fun setRecylerView(rv: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(activity!!)
        // The lambda gets the tapped item and hands it to AbanceDetail under the "data" key.
        mAdapterChild = ChildAdapter(activity!!, mDataList) {
            context!!.startActivity(
                Intent(
                    activity,
                    AbanceDetail::class.java
                ).putExtra("data", it)
            )
        }
        rv.adapter = mAdapterChild
    }


    override val mLayoutId: Int = R.layout.framgnt_absance
    override val mVariable: Int = 1

    override fun onRefresh() {
        swapRefresh(false)
    }

    // The progress bar is looked up in the host activity, not in this fragment's view; if it is
    // missing, nothing happens.
    private fun loading(status: Boolean) {
        if (status) {
            activity?.findViewById<ProgressBar?>(R.id.pBLoading)?.visibility = View.VISIBLE
        } else {
            activity?.findViewById<ProgressBar?>(R.id.pBLoading)?.visibility = View.GONE
        }
    }

    override fun onRequestResponseError(errorMessage: String) {
        view!!.swpResfresh?.isRefreshing = false
        loading(false)
        // The error message is not shown; the snackbar's retry reloads with the progress bar
        // visible.
        view!!.cdl.isNoInternetSnakBar { swapRefresh(true) }
    }

    override fun onRequestResponseSuccess(mResponse: ChildrendModelRespone) {
        loading(false)
        // An empty list clears the rows. A null list takes the else branch, as an empty one.
        if (mResponse.lists != null && mResponse.lists?.size == 0) {
            view!!.swpResfresh?.isRefreshing = false
            mDataList.clear()
            mAdapterChild?.notifyDataSetChanged()
        } else {
            view!!.swpResfresh?.isRefreshing = false
            mDataList.clear()
            // From here on, mDataList points to the response's list, or to a new empty one, not to
            // the list given to ChildAdapter at creation; updateData passes the new list on.
            mDataList = mResponse.lists ?: arrayListOf()
            mAdapterChild!!.updateData(mDataList)
        }
    }

    companion object {
        fun newInstance(): AbsanceFragment {
            val fragment = AbsanceFragment()
            // The bundle is left empty; 2 is only its starting capacity.
            val args = Bundle(2)
            fragment.arguments = args
            return fragment
        }
    }
}
