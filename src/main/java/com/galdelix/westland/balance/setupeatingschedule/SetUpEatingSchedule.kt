/*
 * Shows the account's children in a list and opens the eating-schedule form for whichever child is
 * tapped. onCreate shows the progress bar, wires the list adapter and then requests the child list
 * through swapRefresh. The adapter must exist first because the success callback pushes the new
 * list into it. Every outcome (success, request error or no network) hides the progress bar, and
 * the error and offline paths offer a snackbar whose action repeats swapRefresh.
 */
package com.galdelix.westland.balance.setupeatingschedule

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityMyaccountBinding
import com.galdelix.westland.model.ChildListResponse
import com.galdelix.westland.model.ChildRequestModel
import com.galdelix.westland.more.eatingreport.ListChildAdapter
import com.galdelix.westland.myaccount.MyaccountViewModel
import com.tuonbondol.networkutil.isNetworkConnected
import java.util.ArrayList

class SetUpEatingSchedule : BaseActivity<ActivityMyaccountBinding, MyaccountViewModel>() ,ChildRequestModel.ChildOnListRequestCallback{

    override fun onRequestResponseSuccess(mResponse: ChildListResponse) {
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
        // An empty list hides the content panel and leaves the adapter's data as it was; a null
        // list falls to the else branch and is shown as empty through the fallback below.
        if(mResponse.listStudent!=null&&mResponse.listStudent?.size==0){
            findViewById<LinearLayout>(R.id.linContentNoted)?.visibility = View.GONE
            return
        }else{
            findViewById<LinearLayout>(R.id.linContentNoted)?.visibility = View.VISIBLE
        }
        // The safe cast keeps the list only when it is an ArrayList; otherwise, including null, an
        // empty list is used.
        mDataList = mResponse.listStudent as? java.util.ArrayList<ChildListResponse.ListStudent> ?: arrayListOf()
        mAdapterChild?.updateData(mDataList)
    }

    override fun onRequestResponseError(errorMessage: String) {
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
        isNoInternetSnakBar(findViewById<CoordinatorLayout>(R.id.cdl)){
            swapRefresh()
        }
    }

    private var mAdapterChild: ListChildAdapter? = null

    override val mLayoutId = R.layout.activity_set_up_eating_schedule

    // Data binding variable id of the view model
    override val mVariable = 1

    override val mViewModel by lazy {
        MyaccountViewModel(this)
    }

    protected val mChildRequestModel by lazy {
        ChildRequestModel(this)
    }

    /**
     * The adapter is built around this initial list; later responses replace the reference and
     * hand the new list to the adapter through updateData.
     */
    private var mDataList: ArrayList<ChildListResponse.ListStudent> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetUpCrossBackPressToolbar(resources.getString(R.string.setup))
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.VISIBLE


        setRecylerView(findViewById<RecyclerView>(R.id.rcyList))
        swapRefresh()
    }
    private fun swapRefresh(){
        if (!isNetworkConnected(this)) {
            isNoInternetSnakBar(findViewById<CoordinatorLayout>(R.id.cdl)){
                swapRefresh()
            }
            findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
            return
        }
        mChildRequestModel?.childListOneRequest(this)
    }
    private fun setRecylerView(rv: RecyclerView) {
        val layoutManager = LinearLayoutManager(this)
        rv.layoutManager = layoutManager
        rv.isNestedScrollingEnabled = false
        rv.addItemDecoration(DividerItemDecoration(rv.context, layoutManager.orientation))
        // The tapped item is passed to the save screen as the data extra.
        mAdapterChild = ListChildAdapter(this, mDataList) {
            startActivity(Intent(this, ActivitySaveEatingSchedule::class.java).putExtra("data", it))
        }
        rv.adapter = mAdapterChild
    }
}
