/*
 * A RecyclerView adapter that draws news rows and loading placeholder rows from one list. Each
 * item's loadingStatus flag chooses the view type: false inflates item_news and is bound through
 * ViewHolder.bindData, while true inflates progress_item and is left unbound. The init block
 * creates an InfiniteScrollRecyclerView from the recycler, layout manager and callback, and the
 * loading-status getter and setter forward to it. Tapping a news row hands its NewsList to
 * listener.
 */
package com.galdelix.westland.fristpage.newspage

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.utils.FontManager
import com.bumptech.glide.Glide
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import kotlinx.android.synthetic.main.item_news.view.*

class NewsListAdapter(val mContext: Activity, mRecyclerView: RecyclerView, mLayoutManager: LinearLayoutManager, mRecyclerViewAdapterCallback: InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,
                      var mDataList: ArrayList<NewsRequestModel.NewsList>, val listener: (NewsRequestModel.NewsList) -> Unit) : RecyclerView.Adapter<NewsListAdapter.ViewHolder>() {
    var mInfiniteScrollRecyclerView: InfiniteScrollRecyclerView? = null
    // View type ids: 0 marks a loading row and 1 a news row.
    private var holderLoading = 0
    private val holderRow = 1
    init {
        mInfiniteScrollRecyclerView = InfiniteScrollRecyclerView(
                mContext,
                mRecyclerView,
                mLayoutManager,
                mRecyclerViewAdapterCallback)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsListAdapter.ViewHolder {
        // Any viewType other than holderRow gets the progress layout.
        if (viewType == holderRow) {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false))
        }
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.progress_item, parent, false))
    }

    override fun onBindViewHolder(holder: NewsListAdapter.ViewHolder, position: Int) {
        // Loading placeholders carry no news data, so only real rows are bound.
        if (holder.itemViewType == holderRow) {
            holder.bindData(mContext,mDataList[position],listener)
        }
    }
    override fun getItemViewType(position: Int): Int {
        // For example, items [news, news, loading] give types 1, 1, 0, so the last row shows the
        // progress layout.
        return if (!mDataList[position].loadingStatus) holderRow else holderLoading
    }
    // Keeps the caller's list reference rather than a copy, then redraws every row.
    fun updateData(mDataLists: ArrayList<NewsRequestModel.NewsList>) {
        mDataList = mDataLists
        notifyDataSetChanged()
    }

    fun setLoadingStatus(status: Boolean) {
        // The !! relies on init having assigned this field; because it is a public var, setting it
        // to null elsewhere would make this throw.
        mInfiniteScrollRecyclerView!!.setLoadingStatus(status)
    }
    fun getLoadingStatus(): Boolean {
       return  mInfiniteScrollRecyclerView!!.mInfiniteLoadingStatus
    }

    override fun getItemCount(): Int { return mDataList.size }

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bindData(mContext: Activity,  mData: NewsRequestModel.NewsList,listener: (NewsRequestModel.NewsList) -> Unit){
            // The else branch still sends a Glide request into the same view, so a recycled row
            // drops the previous item's image request instead of keeping its picture.
            if (mData.thumbnail.size>0) {
                Glide.with(itemView.context)
                        .load(mData.thumbnail[0])
                        .error(R.drawable.im_error).into(itemView.imImageNews)
            } else {
                Glide.with(itemView.context)
                        .load("")
                        .error(R.drawable.im_error).into(itemView.imImageNews)
            }
            itemView.tvTitleNews.text=mData.title
            itemView.tvNewsDescription.text=mData.description
            itemView.tvDataTime.text=mData.date
            FontManager.getConstant().setCustomFont(itemView.context, itemView.tvIconTime, FontManager.FontType.FONT_AWESOME);
            // Set on every bind, which replaces the listener left over from the item this holder
            // showed before.
            itemView.setOnClickListener { listener(mData) }
        }
    }

}
