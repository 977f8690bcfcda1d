/*
 * Shows a paged list of chat conversations with pull-to-refresh and infinite scroll, and opens a
 * detail screen when a row is tapped. onActivityCreated builds the adapter over mDataList, then
 * swapRefresh checks connectivity, resets pageIndex to 1 and asks ChatRequestModel for the first
 * page. The result arrives in onRequestResponseSuccess, which replaces the list. onLoadMoreData
 * appends a placeholder row, and onRequestResponseInfiniteSuccess removes it and appends the next
 * page. pageIndex is shared by these paths and goes up on each successful response, so it names
 * the next page to fetch.
 */
package com.galdelix.westland.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galdelix.westland.BaseFragment
import com.galdelix.westland.R
import com.galdelix.westland.chat.ChatRequestModel.ChatData
import com.galdelix.westland.chat.ChatRequestModel.ChatResponse
import com.galdelix.westland.databinding.FragmentChatBinding
import com.galdelix.westland.utils.isNetworkConnected
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import kotlinx.android.synthetic.main.fragment_chat.*

class ChatFragment : BaseFragment<FragmentChatBinding, ChatViewModel>(),
    SwipeRefreshLayout.OnRefreshListener,
    ChatRequestModel.ChatRequestCallback, InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,
    PersonListAdapter.onClickItem {
    override val viewModel by lazy { ChatViewModel(this.activity!!) }

    override val mLayoutId: Int get() = R.layout.fragment_chat
    override val mVariable: Int get() = 1
    // Created lazily on first use, so the fragment must be attached to an activity by then or the
    // !! throws.
    private val mRequestModel: ChatRequestModel by lazy { ChatRequestModel(this.activity!!) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        swapRefresh(false)

        setupRecyclerView(rcyList)
    }

    override fun onRefresh() {
        swapRefresh(false)
    }

    // status true also shows the activity's progress bar and is passed on to the request. The
    // refresh paths here pass false.
    private fun swapRefresh(status: Boolean) {

        swpResfresh?.setOnRefreshListener(this)

        if (status) {
            activity?.pbProgressBar?.visibility = View.VISIBLE
        }

        swpResfresh?.isRefreshing = false

        // Offline, no request is made. The snackbar's action retries the whole reload.
        if (!this.activity!!.isNetworkConnected()) {
            cdl.isNoInternetSnakBar {
                swapRefresh(false)
            }
            swpResfresh?.isRefreshing = false
            return
        }

        // Restarting at page 1 makes this a full reload handled by onRequestResponseSuccess.
        pageIndex = 1

        mRequestModel.getChatListRequest(this,pageIndex.toString(),status)

    }



    private var mAdapter: PersonListAdapter? = null

    // Handed to the adapter at setup, then replaced by the response list after the first
    // successful load.
    private var mDataList: ArrayList<ChatData>? = arrayListOf()

    private fun setupRecyclerView(recyclerView: RecyclerView) {

        val linearLayoutManager = LinearLayoutManager(this.activity)

        mAdapter =
            PersonListAdapter(this.activity!!,
                recyclerView,
                linearLayoutManager,
                this,
                mDataList,this)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = linearLayoutManager

    }

    private var pageIndex = 1
    // The placeholder must stay the last row, because the infinite-success callback removes the
    // last element.
    override fun onLoadMoreData() {
        // placeholder row shown while the next page is loading
        val loadingRow = ChatData()
        loadingRow.loadingStatus = true
        mDataList?.add(loadingRow)
        mAdapter?.notifyDataSetChanged()
        mRequestModel.getChatListRequest(this, pageIndex.toString(), true)
    }

    override fun onRequestResponseSuccess(mResponse: ChatResponse) {
        // Example: after page 1 loads, pageIndex becomes 2, so the next onLoadMoreData requests
        // "2".
        pageIndex = pageIndex.plus(1)
        pbProgressBar?.visibility = View.GONE
        swpResfresh?.isRefreshing = false

        // An empty first page leaves the rows already shown in place.
        if (mResponse.chat_lists?.size == 0) {
            return
        }

        this.mDataList?.clear()
        this.mDataList = mResponse.chat_lists
        mAdapter?.updateData(this.mDataList)

        // Set to true after rows arrive and to false when a later page comes back empty.
        mAdapter?.loadingStatus = true

    }

    override fun onRequestResponseInfiniteSuccess(mResponse: ChatResponse) {
        pageIndex = pageIndex.plus(1)
        swpResfresh?.isRefreshing = false

        pbProgressBar?.visibility = View.GONE

        // drop the loading placeholder row
        mDataList?.let {
            it.removeAt(it.size - 1)
        }
        mAdapter?.notifyDataSetChanged()

        if (mResponse.chat_lists.size > 0) {
            mDataList?.addAll(mResponse.chat_lists)
            mAdapter?.notifyDataSetChanged()
            mAdapter?.loadingStatus = true
        } else {
            mAdapter?.loadingStatus = false
            mAdapter?.notifyDataSetChanged()
        }

    }

    // Stops both loading indicators. The snackbar retry reloads from page 1.
    override fun onRequestResponseError(errorMessage: String) {
        swpResfresh?.isRefreshing = false
        pbProgressBar?.visibility = View.GONE
        cdl.isNoInternetSnakBar {
            swapRefresh(false)
        }
    }

    override fun onClickItem(chat: ChatData, postion: Int) {

        // Returns null when the row is not laid out, hence the safe calls. Hiding readyStatus
        // changes only the visible row, not the data.
        val viewHolder = rcyList.findViewHolderForAdapterPosition(postion)

        viewHolder?.itemView?.findViewById<ImageView>(com.school.westland.R.id.readyStatus)?.visibility = View.INVISIBLE
        // ChatData goes under the "data" key, so it must be a type this putExtra overload accepts.
        startActivity(
            Intent(this.activity!!, ChatDetailActivity::class.java)
                .putExtra("data",chat))

    }
}
