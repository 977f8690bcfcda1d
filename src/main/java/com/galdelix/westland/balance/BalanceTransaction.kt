/*
 * Shows a student's balance transactions in a refreshable list. onCreate reads the student id from
 * the intent extras, sets up the list and calls swapRefresh. swapRefresh either shows a retry
 * snackbar when offline or asks BalanceTransationRequestModel for the transactions, with this
 * activity as the callback. The success and error callbacks stop the spinner and the
 * pull-to-refresh indicator. Tapping a row opens a dialog for that transaction, resuming clears
 * matching stored notifications, and back goes to MainActivity when it is not already running.
 */
package com.galdelix.westland.balance

import android.app.FragmentTransaction
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.database.AppDatabase
import com.galdelix.westland.database.NotificationDatabase
import com.galdelix.westland.databinding.ActivityBalanceTransactionBinding
import com.galdelix.westland.home.MainActivity
import com.galdelix.westland.utils.isNetworkConnected

import gais.a855solution.app.balance.BalanceDateRecylerViewAdapter

import kotlinx.android.synthetic.main.activity_balance_transaction.*

class BalanceTransaction : BaseActivity<ActivityBalanceTransactionBinding, BalanceTransactionViewModel>(),
    SwipeRefreshLayout.OnRefreshListener, BalanceTransationRequestModel.RequestCallback {


    override val mLayoutId: Int
        get() = R.layout.activity_balance_transaction

    // data-binding variable id of the view model
    override val mVariable: Int
        get() = 1


    private val mViewRequestModel: BalanceTransationRequestModel by lazy {
        BalanceTransationRequestModel(
            this
        )
    }
    override val mViewModel: BalanceTransactionViewModel by lazy { BalanceTransactionViewModel(this) }
    private lateinit var mAdapter :BalanceDateRecylerViewAdapter
    // Filled from the "data" extra, then replaced by the "id" extra when present; this value is
    // sent with each request.
    var mStudentId :String = ""
    lateinit var mStudentData:BalanceRequestModel.BalanceProperty
    // Starts as the list given to the adapter and is replaced by the response list on each
    // successful request.
    private var mDataList:ArrayList<BalanceTransationRequestModel.BalanceData> = ArrayList()

    private lateinit var ft: FragmentTransaction

    // Time of the last accepted row tap in elapsedRealtime milliseconds; the starting value of 0
    // lets the first tap through.
    private var mLastClickTime :Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetUpCrossBackPressToolbar(resources.getString(R.string.balance_transaction_toolbar))

        try {

            // A missing or wrong-typed extra throws here and is caught below, leaving mStudentData
            // uninitialized and mStudentId unchanged.
            mStudentData = intent.getSerializableExtra("data") as BalanceRequestModel.BalanceProperty

            if(intent!=null)
            mStudentId = mStudentData.studentid




        }catch (e:Exception)
        {
           println(e.toString())
        }
        // An explicit "id" extra takes precedence over the id from the "data" object.
        if (intent != null && intent.getStringExtra("id") != null) {
            mStudentId = intent.getStringExtra("id")
        }


        // The spinner stays visible until a success or error callback, or the offline branch of
        // swapRefresh, hides it.
        showProgressBar()
        setRecylerView(rcyList)
         swapRefresh()
    }

    private fun swapRefresh() {
        swpResfresh?.setOnRefreshListener(this)

        // When offline no request starts, so both indicators are reset here and the snackbar's
        // retry action runs this method again.
        if(!isNetworkConnected(this)){
            isNoInternetSnakBar(cdl){
                swapRefresh()
            }
            swpResfresh?.isRefreshing=false
            hideProgressBar()
            return
        }
        // The result comes back through onRequestResponseSuccess or onRequestResponseError on this
        // activity.
        mViewRequestModel?.balanceTransactionRequest(this,mStudentId)
    }

    override fun onRefresh() {
        swapRefresh()
    }

    private fun setRecylerView(rv: RecyclerView) {
        val linearLayoutManager = LinearLayoutManager(this)
        rv.layoutManager = linearLayoutManager
        rv.addItemDecoration(DividerItemDecoration(rv.context, linearLayoutManager.orientation))
        mAdapter = BalanceDateRecylerViewAdapter(mDataList) {

            // ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                // For example, with the last tap at 5000 ms and a new tap at 5600 ms, 600 < 1000,
                // so the tap is dropped and mLastClickTime stays 5000.
                return@BalanceDateRecylerViewAdapter
            }
            mLastClickTime= SystemClock.elapsedRealtime()
            ft=fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag("dialog")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            val bundle=Bundle()
            bundle.putSerializable("data",it)
            // The tapped item is passed to the dialog under the "data" key and shown with the
            // "dialog" tag.
            val prompt = DailogFragmentBalance()
            prompt.setArguments(bundle)
            prompt.show(supportFragmentManager, "dialog")
        }
        rv?.adapter = mAdapter
        rv?.isNestedScrollingEnabled = false

        swpResfresh?.setOnRefreshListener(this)
    }

    override fun onRequestResponseSuccess(mResponse: BalanceTransationRequestModel.BalanceTransaction) {

        println(mResponse.transaction.toString())

        swpResfresh?.isRefreshing = false
        mDataList.clear()
        mDataList =mResponse.transaction
        // An empty response leaves the adapter as it is and shows a toast instead.
        if (mDataList.isNotEmpty()){
            mAdapter?.onSetDataList(mDataList)
        }else{
            Toast.makeText(this,"No data available",Toast.LENGTH_SHORT).show()
        }
        hideProgressBar()

    }

    override fun onRequestResponseError(errorMessage: String) {
        hideProgressBar()
        swpResfresh?.isRefreshing = false
        // Any request error shows the same retry snackbar as the offline case, and retry runs
        // swapRefresh again.
        isNoInternetSnakBar(cdl){
            swapRefresh()
        }
    }


    //this methode to progress status start
    fun showProgressBar() {
        pBLoading?.let {
            it.visibility = View.VISIBLE
        }
    }

    //this methode to progress status Hide
    fun hideProgressBar() {
        pBLoading?.let {
            it.visibility = View.GONE
        }
    }
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()

        // Each time the screen resumes, stored notifications returned for "5" are deleted by their
        // type and their system notifications are removed.
        val arrayNotification=AppDatabase.getAppDatabase(this).queryNotification().getArrayNotification("5") as ArrayList<NotificationDatabase>
        if (arrayNotification.isNotEmpty())
        {
            arrayNotification.forEach {

                AppDatabase.getAppDatabase(this).queryNotification().deleteByUserId(it.type)
                removeNotification(this, it.androidNotificationId)

            }
        }

    }
    override fun onBackPressed() {
        // If MainActivity is not running, back starts it and closes this task's activities instead
        // of just leaving this screen.
        if (!isActivityRunning(this,MainActivity::class.java))
        {
            startActivity(
                Intent(this,MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            finishAffinity()
        }
        else
        super.onBackPressed()
    }


}
