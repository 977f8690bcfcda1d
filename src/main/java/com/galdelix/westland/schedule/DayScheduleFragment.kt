/*
 * Shows one day's lessons for a student in a list that can be pulled to refresh. The arguments set
 * by newInstance carry the day, the student id and the class id. Once the activity is created, the
 * list and its adapter are set up, and then swapRefresh asks ScheduleRequest for that day if the
 * device is online. The request answers through the two callbacks, which stop both spinners and,
 * for a non-empty schedule, pass the rows to LearnScheduleAdapter. Pulling down sends the same
 * request again.
 */
package com.galdelix.westland.schedule

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseFragment
import com.galdelix.westland.R
import com.galdelix.westland.databinding.FragmentDayScheduleBinding
import com.galdelix.westland.utils.isNetworkConnected

class DayScheduleFragment : BaseFragment<FragmentDayScheduleBinding, DaySchudelModel>(), ScheduleRequest.RequestCallback,
    SwipeRefreshLayout.OnRefreshListener {

    override val mLayoutId: Int = R.layout.fragment_day_schedule
    override val mVariable: Int = 1

    override val viewModel: DaySchudelModel by lazy { DaySchudelModel(activity!!) }

    private val mRequestModel by lazy { ScheduleRequest(activity!!) }
    var mAdapter: LearnScheduleAdapter? = null
    var mDataList = ArrayList<ScheduleRequest.SchedulProperty>()

    companion object {
        private var ARG_DAY = "myFragment_caught"
        private var ARG_STUDID = "studentId"
        private var ARG_STUDClASSID = "studentClassId"
        // Stores the day and both ids in the arguments bundle, which swapRefresh reads back when
        // it sends the request.
        fun newInstance(day: Int, studentId: String, studClassId: String): DayScheduleFragment {
            val fragment = DayScheduleFragment()
            val args = Bundle()
            args.putInt(ARG_DAY, day)
            args.putString(ARG_STUDID, studentId)
            args.putString(ARG_STUDClASSID, studClassId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.VISIBLE
        // The adapter is set up before the request goes out, so mAdapter already exists when a
        // response can arrive.
        setRecylerView(requireView().findViewById(R.id.rcyList))
        swapRefresh()
    }

    private fun swapRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.let {
            it.setOnRefreshListener(this)
        }
        // When offline, both spinners are stopped and no request is sent, so the list keeps
        // whatever it already shows.
        if (!isNetworkConnected(activity ?: throw NullPointerException())) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
            requireView().findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
            return
        } else {
            mRequestModel?.let {
                // The fragment is passed as the callback, and the day is sent as text, so day 4
                // becomes "4".
                it.scheduleRequest(
                    this, arguments?.getString(ARG_STUDID).toString(),
                    arguments?.getString(ARG_STUDClASSID).toString(),
                    arguments?.getInt(ARG_DAY).toString()
                )
            }
        }
    }

    override fun onRefresh() {
        swapRefresh()
    }

    private fun setRecylerView(rv: RecyclerView) {
        val mLayoutManager = LinearLayoutManager(activity ?: throw NullPointerException())
        rv.layoutManager = mLayoutManager
        rv.addItemDecoration(
            DividerItemDecoration(
                rv.context,
                mLayoutManager.orientation
            )
        )
        mAdapter = LearnScheduleAdapter(activity ?: throw NullPointerException(), mDataList)
        rv.adapter = mAdapter

    }

    override fun onRequestResponseSuccess(mResponse: ScheduleRequest.ScheduleResponse) {
        println(mResponse)
        // These use view?. rather than requireView, because a reply can arrive after the view is
        // gone and requireView would then throw.
        view?.findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        view?.findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
        if (mResponse?.schedule == null || mResponse?.schedule?.size == 0) {
            mSelectPosition.plus(1)
            arguments?.getInt(ARG_DAY)
        } else {
            // The field now points at the response's list, and setData makes the adapter use that
            // same list.
            mDataList = mResponse.schedule
            mAdapter?.setData(mDataList)
        }
    }

    override fun onRequestResponseError(errorMessage: String) {
        print(errorMessage)
        view?.findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        view?.findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
    }
}
