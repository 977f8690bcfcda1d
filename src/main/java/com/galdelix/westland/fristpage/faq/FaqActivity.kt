/*
 * Shows the FAQ screen as an expandable list built from a paged FAQ request. onCreate sets up the
 * toolbar and calls swapRefresh(true), which checks connectivity and asks FaqRequestModel for page
 * 1. Results come back through the RequestCallback methods. A success turns each FAQ entry into a
 * Genre group with one Artist child holding the answer, then installs a new GenreAdapter on
 * rcyList. Errors and a missing connection both show the no-internet snackbar, whose action reruns
 * the same load.
 */
package com.galdelix.westland.fristpage.faq

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityFaqBinding
import com.tuonbondol.networkutil.isNetworkConnected
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import kotlinx.android.synthetic.main.activity_faq.*

class FaqActivity : BaseActivity<ActivityFaqBinding, FaqViewModel>(),
    SwipeRefreshLayout.OnRefreshListener,
    FaqRequestModel.RequestCallback,
    InfiniteScrollRecyclerView.RecyclerViewAdapterCallback {

    //  RecyclerView Adapter
    private var mAdapter:GenreAdapter? = null
    //  Initial Params
    private val mRequestModel: FaqRequestModel by lazy {
        // The request model is built on first use and is given this activity.
        FaqRequestModel(this)
    }

    override val mViewModel: FaqViewModel by lazy {
        FaqViewModel(this)
    }

    // Every load resets this to 1 and nothing shown increments it, so only the first page is ever
    // requested.
    private var pageIndex: Int = 1
    private var mDataFaqList = ArrayList<Genre>()
    private var mDataFaqLists = ArrayList<Artist>()

    override val mLayoutId: Int
        get() = R.layout.activity_faq

    override val mVariable: Int
        get() = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetUpCrossBackPressToolbar(resources.getString(R.string.toolbar_faq))

        // Passing true shows the full-screen progress bar; later refreshes rely on the swipe
        // indicator.
        swapRefresh(true)

        val recyclerView: RecyclerView = rcyList
        setupRecyclerView(recyclerView)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun swapRefresh(firstInit: Boolean) {
        //  Add Event Listener
        swpResfresh?.setOnRefreshListener(this)

        //  Check First Initial Loading
        if (firstInit) {
            pbProgressBar?.visibility = View.VISIBLE
        }

        //  Turn off loading swap refresh
        swpResfresh?.isRefreshing = false

        //  Check Internet Connection
        if (!isNetworkConnected()){
            //  Show Warning No Internet Snack Bar
            isNoInternetSnakBar(cdl, { swapRefresh(false) })
            //  Turn off loading swap refresh
            swpResfresh?.isRefreshing = false

            //  Prevent Unnecessary Error
            return
        }

        // Restarting at page 1 on each refresh lets the success handler rebuild the list instead
        // of appending to it.
        pageIndex = 1

        //  Request Faq List
        mRequestModel?.requestFaqList(
            this,
            false,
            pageIndex
        )
    }

    override fun onLoadMoreData() {}

    // The pull gesture reaches this through the listener registered in swapRefresh and reloads
    // without the progress bar.
    override fun onRefresh() = swapRefresh(false)

    override fun onRequestResponseSuccess(mResponse: FaqRequestModel.FAQData) {
        //  Hide loading indicators
        pbProgressBar?.visibility = View.GONE
        swpResfresh?.isRefreshing = false


        //  Check Result Size
        if (mResponse.faq == null || mResponse.faq?.size == 0) {
            Toast.makeText(this, getString(R.string.no_data_available), Toast.LENGTH_SHORT).show()
            return
        }

        //  Rebuild the FAQ list
        mDataFaqList.clear()


        // Each question becomes its own group with exactly one child holding its answer text and a
        // false flag, so 3 FAQ entries give 3 groups of one child each.
        for (i in 0.. mResponse.faq!!.size-1){
            val mDataFaqs = ArrayList<Artist>()
            mDataFaqs.add(Artist(mResponse.faq!![i].answer.toString(), false))
            mDataFaqList.add(Genre(mResponse.faq!![i].question, mDataFaqs, 0))
        }

        // A fresh adapter replaces the previous one on every successful load rather than updating
        // it.
        mAdapter = GenreAdapter(mDataFaqList)
        rcyList.adapter = mAdapter

    }

    override fun onRequestInfinitResponseSuccess(mResponse: FaqRequestModel.FAQData) {}

    // The errorMessage text is never shown; every failure is presented as a connectivity problem
    // with a retry action.
    override fun onRequestResponseError(errorMessage: String) {
        //  Hide loading indicators
        swpResfresh?.isRefreshing = false
        pbProgressBar?.visibility = View.GONE

        //  Show Warning No Internet Snack Bar
        isNoInternetSnakBar(cdl, { swapRefresh(false) })
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow is handled as a back press, and the item is still passed on to
        // super.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    // Before the first successful response mAdapter is null, so no adapter state is saved.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //  Save adapter state
        mAdapter?.onSaveInstanceState(outState)
    }

    // If no adapter has been created yet when this runs, the saved adapter state is dropped.
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        //  Restore adapter state
        mAdapter?.onRestoreInstanceState(savedInstanceState)
    }
}
