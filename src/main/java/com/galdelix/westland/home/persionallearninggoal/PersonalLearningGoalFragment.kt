/*
 * Shows the family's student classes in a list the user can swipe to refresh, and opens
 * LearningGoalDetailActivity for a tapped row, passing that row under the "data" extra. On start
 * it shows the progress bar, builds the RecyclerView and adapter, then loads the classes through
 * ChildClassRequestModel, which reports back through this fragment's ChildRequestCallback methods.
 * Both callbacks stop the refresh spinner and hide the progress bar. A failed request or a missing
 * connection shows a snackbar whose action runs the load again.
 */
package com.galdelix.westland.home.persionallearninggoal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseFragment
import com.galdelix.westland.R
import com.galdelix.westland.databinding.FragmentPersonalLearningGoalBinding
import com.galdelix.westland.utils.isNetworkConnected
import kotlinx.android.synthetic.main.fragment_personal_learning_goal.*

class PersonalLearningGoalFragment : BaseFragment<FragmentPersonalLearningGoalBinding, PersonalLearningGoalViewModel>(),
    SwipeRefreshLayout.OnRefreshListener, ChildClassRequestModel.ChildRequestCallback {

    override val mLayoutId: Int = R.layout.fragment_personal_learning_goal

    override val mVariable: Int = 1

    // Lazy, so activity is read only on first use, after the fragment is attached; reading it
    // earlier would throw on the !!.
    override val viewModel by lazy {
        PersonalLearningGoalViewModel(activity!!)
    }

    //Request Model
    protected val mChildRequestModel by lazy {
        ChildClassRequestModel(activity!!)
    }

    private var mAdapterChild: StudentClassAdapter? = null
    private var mDataList: ArrayList<ChildClassRequestModel.StudentClassData> = arrayListOf()

    // The adapter has to exist before the load starts, because a response that arrives while
    // mAdapterChild is still null is dropped by the safe call.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        pbProgressBar?.visibility = View.VISIBLE

        setRecylerView(rcyList)

        swapRefresh()
    }
    // Registers this fragment as the refresh listener again on every call; each registration
    // replaces the one before.
    private fun swapRefresh() {

        swpResfresh?.setOnRefreshListener(this)


        if (isNetworkConnected(activity!!)) {

            mChildRequestModel.getStudentClassRequest(this)
        } else {

            cdl.isNoInternetSnakBar({
                swapRefresh()
            })

            swpResfresh?.isRefreshing = false
            pbProgressBar?.visibility = View.GONE

        }
    }

    override fun onRefresh() {
        swapRefresh()
    }

    private fun setRecylerView(rv: RecyclerView) {

        val layoutManager = LinearLayoutManager(activity!!)
        rv.apply {
            setLayoutManager(layoutManager)
            addItemDecoration(
                DividerItemDecoration(context, layoutManager.orientation)
            )
            // The adapter keeps the initially empty list object. Later data is copied into that
            // object by updateData, so the fragment and the adapter do not share the response
            // list.
            mAdapterChild = StudentClassAdapter(activity!!, mDataList, listener = {
                startActivity(
                    Intent(activity, LearningGoalDetailActivity::class.java).putExtra(
                        "data", it
                    )
                )
            })
            adapter = mAdapterChild
        }
    }

    override fun onRequestResponseSuccess(mResponse: ChildClassRequestModel.StudentClassResponse) {
        swpResfresh?.isRefreshing = false
        pbProgressBar?.visibility = View.GONE

        // An empty class list leaves the rows already on screen as they are; any other list
        // replaces them.
        if (mResponse.student_class != null && mResponse.student_class.size == 0) {

        } else {
            mDataList = mResponse.student_class

            mAdapterChild?.updateData(mDataList)

        }

    }

    override fun onRequestResponseError(errorMessage: String) {
        print(errorMessage)
        swpResfresh?.isRefreshing = false
        pbProgressBar?.visibility = View.GONE

        cdl.isNoInternetSnakBar({
            swapRefresh()
        })
    }

}
