/*
 * Renders video rows and loading placeholders in a RecyclerView and owns the infinite-scroll
 * helper for that view. The helper is built in init from the view, layout manager and callback
 * passed in, and setLoadingStatus and getLoadingStatus forward to it. Each row's loadingStatus
 * picks one of two view types. Placeholders inflate progress_item and are never bound, while video
 * rows get a Glide thumbnail, the title, and a click that passes the row to the listener lambda.
 */
package com.galdelix.westland.fristpage.videos

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.bumptech.glide.Glide
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import kotlinx.android.synthetic.main.item_video.view.*

class VideoListAdapter constructor(
    val mContext: Activity,
    mRecyclerView: RecyclerView,
    mLayoutManager: LinearLayoutManager,
    mRecyclerViewAdapterCallback: InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,
    var mDataList: ArrayList<VideoRequestModel.VideoList>,
    val listener : (VideoRequestModel.VideoList )->Unit

) : RecyclerView.Adapter<VideoListAdapter.ViewHolder>() {
    // Created once in init and not cleared anywhere in this class, so the null checks below fire
    // only if a caller sets it to null.
    var mInfiniteScrollRecyclerView: InfiniteScrollRecyclerView? = null

    // View-type codes returned by getItemViewType and compared in onCreateViewHolder: 0 means
    // placeholder and 1 means video row.
    private val holderRow = 1
    private var holderLoading = 0

    init {
        this.mInfiniteScrollRecyclerView = InfiniteScrollRecyclerView(
            mContext, mRecyclerView, mLayoutManager,
            mRecyclerViewAdapterCallback
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Any view type other than holderRow gets the progress layout.
        return if (viewType == holderRow) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_video, parent, false)
            ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.progress_item, parent, false)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Placeholder holders are left as inflated, with nothing bound to them.
        if (holder.itemViewType == holderRow) {
            holder.bindData(mContext, mDataList[position],listener)
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    // For example, the row appended by onLoadMoreData has loadingStatus true and so gets
    // holderLoading.
    override fun getItemViewType(position: Int): Int {
        return if (mDataList[position].loadingStatus) holderLoading else holderRow
    }

    // Swap Data
    fun updateData(mDataLists: ArrayList<VideoRequestModel.VideoList>) {
        // Stores the reference without copying it. The caller keeps changing that same list and
        // must call notifyDataSetChanged after later changes.
        this.mDataList = mDataLists
        this.notifyDataSetChanged()
    }

    // Set Loading Status
    fun setLoadingStatus(status: Boolean) {
        // Throws when the helper is missing rather than ignoring the call.
        if (mInfiniteScrollRecyclerView == null) {
            throw NullPointerException()
        } else {
            mInfiniteScrollRecyclerView!!.setLoadingStatus(status)
        }
    }

    fun getLoadingStatus(): Boolean {
        if (mInfiniteScrollRecyclerView == null) {
            throw NullPointerException()
        } else {
            return mInfiniteScrollRecyclerView!!.mInfiniteLoadingStatus
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        /**
         * Binds one video row. The click listener is set again on every bind, so a recycled view
         * reports the row it currently shows.
         */
        fun bindData(
            mContext: Activity,
            mData: VideoRequestModel.VideoList,
            listener: (VideoRequestModel.VideoList) -> Unit,
        ) {
            // The thumbnail URL is built from youtube_id, and a failed load shows im_error
            // instead.
            Glide.with(itemView.context).load("https://img.youtube.com/vi/${mData.youtube_id}/0.jpg").error(R.drawable.im_error)
                .into(itemView.imImageVideo)
            itemView.tvTitleVideo.text = mData.title
            itemView.setOnClickListener {
                listener.invoke(mData)
            }
        }


    }
}
