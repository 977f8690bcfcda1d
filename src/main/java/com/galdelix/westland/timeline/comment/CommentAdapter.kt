package com.galdelix.westland.timeline.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.timeline.TimelineRequestModel.CommentData
import com.bumptech.glide.Glide
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The comments of one post. A row whose loadingStatus is true is the spinner shown while the next
 * page loads.
 */
class CommentAdapter(
    val mContext: Context,
    mRecyclerView: RecyclerView,
    mLayoutManager: LinearLayoutManager,
    mRecyclerViewAdapterCallback: InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,
    var mDataList: ArrayList<CommentData>
) : RecyclerView.Adapter<CommentAdapter.ViewHolder>() {
    private val holderRow = 1
    private val holderLoading = 0
    private val mInfiniteScrollRecyclerView = InfiniteScrollRecyclerView(
        mContext,
        mRecyclerView,
        mLayoutManager,
        mRecyclerViewAdapterCallback
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if (viewType == holderRow) R.layout.item_comment else R.layout.progress_item
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder.itemViewType == holderRow)
            holder.bindData(mDataList[position])
    }

    override fun getItemViewType(position: Int): Int {
        return if (!mDataList[position].loadingStatus) holderRow else holderLoading
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * True while more pages may follow: scrolling to the last row then asks for the next one.
     */
    fun setLoadingStatus(status: Boolean) {
        mInfiniteScrollRecyclerView.setLoadingStatus(status)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(mData: CommentData) {
            Glide.with(itemView.context)
                .load(mData.commenter_image)
                .error(R.drawable.im_error)
                .placeholder(R.drawable.im_error)
                .into(itemView.findViewById(R.id.ivCommenterImage) as CircleImageView)
            itemView.findViewById<TextView>(R.id.tvCommenterName).text = mData.commenter_name
            itemView.findViewById<TextView>(R.id.tvCommentDescription).text = mData.description
            itemView.findViewById<TextView>(R.id.tvCommentDate).text = mData.comment_date
        }
    }
}
