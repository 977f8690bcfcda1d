/*
 * Shows a paged list of school news with pull-to-refresh and infinite scroll. On creation and on
 * each refresh, swapRefresh resets pageIndex to 1 and requests the first page, which replaces
 * mDataList in onRequestResponseSuccess. Reaching the end of the list calls onLoadMoreData, which
 * appends a loading placeholder and requests the next page. onRequestInfinitResponseSuccess then
 * removes that placeholder before appending the results. The activity is the callback for both the
 * scroll adapter and NewsRequestModel, and errors offer a retry that reruns the first-page load.
 */
package com.galdelix.westland.fristpage.newspage

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityNewsPageBinding
import com.tuonbondol.networkutil.isNetworkConnected
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView

class NewsActivity : BaseActivity<ActivityNewsPageBinding, NewViewModel>(),
    InfiniteScrollRecyclerView.RecyclerViewAdapterCallback, SwipeRefreshLayout.OnRefreshListener,
    NewsRequestModel.RequestCallback {
    private var mAdapter: NewsListAdapter? = null
    private val mViewModelDelegate: Lazy<NewViewModel> = lazy { NewViewModel(this) }
    private val mRequestModelDelegate: Lazy<NewsRequestModel> = lazy { NewsRequestModel(this) }
    /**
     * The list the adapter is built with; a first-page load replaces this reference, so the
     * adapter is given the new list through updateData.
     */
    private var mDataList: ArrayList<NewsRequestModel.NewsList> = ArrayList()
    /**
     * Number of the last requested page; swapRefresh resets it to 1 and onLoadMoreData increments
     * it before each request.
     */
    private var pageIndex:Int=1
    override val mViewModel: NewViewModel
        get() = mViewModelDelegate.value
    private val mRequestModel: NewsRequestModel
        get() = mRequestModelDelegate.value

    override val mLayoutId: Int get() {
        return R.layout.activity_news_page
    }

    override val mVariable: Int get() {
        return 1
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetUpCrossBackPressToolbar(resources.getString(R.string.school_news))
        swapRefresh(status = true)
        setupRecyclerView(findViewById<RecyclerView>(R.id.rcyList))

    }
    private fun setupRecyclerView(recyclerView: RecyclerView) {
        val mLinearLayoutManager = LinearLayoutManager(this)
        mAdapter = NewsListAdapter(
            this, recyclerView, mLinearLayoutManager,
            this, mDataList
        ){
            startActivity(Intent(this,NewsDetailActivity::class.java)
                .putExtra("data",it))
        }
        recyclerView.layoutManager = mLinearLayoutManager
        recyclerView.adapter = mAdapter

    }

    /**
     * status is true only for the initial load from onCreate, where the full-screen progress bar
     * is shown; refresh and retry pass false.
     */
    private fun swapRefresh(status: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.apply {

            setOnRefreshListener(this@NewsActivity)
        }
        if (status) {
            findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.VISIBLE

        }
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        // With no connection no request is sent, and the retry action given to isNoInternetSnakBar
        // reruns this method with status false.
        if (isNetworkConnected(this@NewsActivity)) {
            pageIndex=1
            mRequestModel.requestNewsList(this,false,pageIndex)

        } else {
            isNoInternetSnakBar(findViewById<CoordinatorLayout>(R.id.cdl)
            ) { swapRefresh(status = false) }

            findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false

        }
    }

    override fun onRefresh() {
        swapRefresh(false)
    }

    /**
     * First-page result. An empty page keeps the current items and only shows a toast; otherwise
     * the list is replaced and loading is enabled so scrolling can fetch page 2.
     */
    override fun onRequestResponseSuccess(mResponse: NewsRequestModel.SchoolNewsList) {
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility =
            View.GONE
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false


        if (mResponse.news?.size==0){
            Toast.makeText(this,getString(R.string.no_data_available),Toast.LENGTH_SHORT).show()

        }else{
            mDataList?.clear()
            mDataList = mResponse.news
            mAdapter?.updateData(mDataList)
            mAdapter?.setLoadingStatus(true)

        }
    }

    /**
     * Example: after page 1 is shown, the first scroll to the end sets pageIndex to 2, appends a
     * placeholder with loadingStatus true and requests page 2.
     */
    override fun onLoadMoreData() {
        pageIndex++
        // Placeholder row shown while the next page loads
        val mLading = NewsRequestModel.NewsList()
        mLading.loadingStatus = true
        mDataList?.add(mLading)
        mAdapter?.notifyDataSetChanged()
        mRequestModel.requestNewsList(this,true,pageIndex)
    }

    /**
     * The last element is taken to be the placeholder added by onLoadMoreData, which expects one
     * load-more in flight at a time.
     */
    override fun onRequestInfinitResponseSuccess(mResponse: NewsRequestModel.SchoolNewsList) {
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
        mDataList?.removeAt(mDataList!!.size - 1)
        mAdapter?.notifyDataSetChanged()
        // A non-empty page is appended and loading stays enabled; an empty page turns loading off,
        // which ends the infinite scroll.
        if (mResponse.news!!.isNotEmpty()) {
            mDataList?.addAll(mResponse.news!!)
            mAdapter?.notifyDataSetChanged()
            mAdapter?.setLoadingStatus(true)

        } else {
            mAdapter?.setLoadingStatus(false)
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Errors from both first-page and load-more requests arrive here, and the retry always reloads
     * from page 1.
     */
    override fun onRequestResponseError(errorMessage: String) {
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
        isNoInternetSnakBar(findViewById<CoordinatorLayout>(R.id.cdl)
        ) { swapRefresh(status = false) }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's home arrow behaves like the back button.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
