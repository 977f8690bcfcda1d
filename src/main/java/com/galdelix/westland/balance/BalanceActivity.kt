/*
 * Shows balances loaded through BalanceRequestModel in a RecyclerView, with a total row placed
 * first. onCreate shows the progress bar, builds the list and calls swapRefresh, which either
 * offers a retry snackbar when offline or starts the request. This activity is the
 * RequestCallback, so the result arrives in onRequestResponseSuccess or onRequestResponseError,
 * and each of them stops the refresh indicator and hides the progress bar. The menu item opens
 * SetUpEatingSchedule, and a tapped row opens BalanceTransaction.
 */
package com.galdelix.westland.balance

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.balance.setupeatingschedule.SetUpEatingSchedule
import com.galdelix.westland.database.AppDatabase
import com.galdelix.westland.databinding.ActivityBalanceBinding
import com.galdelix.westland.utils.isNetworkConnected

import kotlinx.android.synthetic.main.activity_balance.*

class                  BalanceActivity : BaseActivity<ActivityBalanceBinding, BalanceViewModel>()
    , SwipeRefreshLayout.OnRefreshListener,BalanceRequestModel.RequestCallback {

    private var mAdapter: BalanceAdapter? = null
    override val mLayoutId: Int
        get() = R.layout.activity_balance

    override val mVariable: Int
        get() = 1
    override val mViewModel: BalanceViewModel by lazy { BalanceViewModel(this) }
    private val mViewRequestModel : BalanceRequestModel by lazy { BalanceRequestModel(this)  }
    // The adapter receives this list when it is built, and the success path replaces it with the
    // response's own list.
    private var mDataList : ArrayList<BalanceRequestModel.BalanceProperty> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetUpCrossBackPressToolbar(resources.getString(R.string.balance_toolbar))
        pbProgressBar?.visibility = View.VISIBLE
        setRecylerView(rcyList)
        swapRefresh()
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_balance, menu)
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId){
            R.id.action_balance -> {
                startActivity(Intent(this,SetUpEatingSchedule::class.java))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    // The first load, pull-to-refresh and both retry snackbars all come through here, and the
    // refresh listener is registered again on each call. When offline, the snackbar's retry action
    // calls this method again, and both indicators are cleared so they do not keep spinning while
    // waiting.
    private fun swapRefresh() {
        swpResfresh?.setOnRefreshListener(this)
        if(!isNetworkConnected(this)){
            isNoInternetSnakBar(cdl){
                swapRefresh()
            }
            swpResfresh?.isRefreshing = false
            pbProgressBar?.visibility = View.GONE
            return
        }
        // Passing this activity as the callback routes the result to the two onRequestResponse
        // methods below.
        mViewRequestModel.balanceRequest(this)
    }
    override fun onRefresh() {
        swapRefresh()
    }
    private fun setRecylerView(rv: RecyclerView){
        // use a linear layout manager
        val lam = LinearLayoutManager(this)
        rv.layoutManager = lam
        rv.addItemDecoration(
            DividerItemDecoration(
                rv.context,
                lam.orientation
            )
        )
        // The tapped row goes to BalanceTransaction under "data".
        mAdapter = BalanceAdapter(this,mDataList ){
            startActivity(Intent(this, BalanceTransaction::class.java)
                .putExtra("data",it))
        }
        rv.adapter = mAdapter
    }

    override fun onRequestResponseSuccess(mResponse: BalanceRequestModel.BalanceResponse) {
        println(mResponse)
        swpResfresh?.isRefreshing = false
        pbProgressBar?.visibility = View.GONE
        // A null or empty balance list returns early and leaves the rows already shown as they
        // were.
        if(mResponse.balance==null || mResponse.balance?.size==0){
            return
        }
        mDataList.clear()
        // The response's list becomes mDataList and is then changed in place. For a response with
        // 3 balances, the adapter gets 4 rows: the total at position 0 and the balances at
        // positions 1 to 3.
        mDataList = mResponse.balance!!
        // header row carrying the total
        mDataList.add(0,BalanceRequestModel.BalanceProperty(balance = mResponse.total, currency = mResponse.currency))
        mAdapter?.setData(mDataList)
    }
    // Any error message gets the same retry snackbar as being offline.
    override fun onRequestResponseError(errorMessage: String) {
        println(errorMessage)
        swpResfresh?.isRefreshing = false
        pbProgressBar?.visibility = View.GONE
        isNoInternetSnakBar(cdl){
            swapRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each stored notification returned for "5" has its records deleted by its type, and its
        // posted notification is removed. Because this runs in onResume, it repeats every time the
        // screen comes back to the front.
        AppDatabase.getAppDatabase(this).queryNotification().getArrayNotification("5").forEach {
            AppDatabase.getAppDatabase(this).queryNotification().deleteByUserId(it.type)
            removeNotification(this,it.androidNotificationId)
        }

    }
}
