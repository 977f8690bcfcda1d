/*
 * Shows announcement items in a RecyclerView, drawing a progress row for any item whose
 * loadingStatus is true and an announcement card otherwise. An InfiniteScrollRecyclerView helper
 * is built from the same recycler view, layout manager and callback, and setLoadingStatus forwards
 * to it. onUpdateData swaps in a whole new list and redraws every row. Tapping a card passes its
 * item to the optional onClickItem listener.
 */
package com.galdelix.westland.announcement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.utils.FontManager
import com.bumptech.glide.Glide
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import java.util.ArrayList

class RecylerViewAdapterAnnounce(
    val mContext: Context,
    mRecyclerView: RecyclerView,
    mLayoutManager: LinearLayoutManager,
    mRecyclerViewAdapterCallback: InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,
    var mDataList:ArrayList<AnouncemenRequestModel.AnnouncementProperty>?,
val monClickItem: onClickItem?
): RecyclerView.Adapter<RecylerViewAdapterAnnounce.ViewHolder>() {
    private val holderLoading = 0
    private val holderRow = 1
    var mInfiniteScrollRecyclerView: InfiniteScrollRecyclerView? = InfiniteScrollRecyclerView(mContext,mRecyclerView,mLayoutManager,mRecyclerViewAdapterCallback)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than holderRow gets the progress_item layout.
        return if(viewType==holderRow){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_row_announcement_layout,parent,false)
            ViewHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.progress_item,parent,false)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Loading rows have nothing to bind.
        if(holder.itemViewType==holderRow) {
            holder.bind(mDataList!![position])
        }
    }

    override fun getItemCount(): Int {
       // The list must be non-null before the adapter is attached, or this throws.
       return mDataList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with items a, b and a placeholder whose loadingStatus is true, the types
        // are 1, 1, 0, so only the last position shows a spinner.
        return if(!mDataList!![position].loadingStatus){
            holderRow
        }else{
            holderLoading
        }
    }
    fun onUpdateData(listData:ArrayList<AnouncemenRequestModel.AnnouncementProperty>){
        // The caller's list object itself is kept, so later changes the caller makes to it appear
        // on the next redraw.
        this.mDataList = listData
        notifyDataSetChanged()
    }
    fun setLoadingStatus(status:Boolean){
        mInfiniteScrollRecyclerView!!.setLoadingStatus(status)
    }
    inner class ViewHolder (itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * Glide shows im_error if the image fails to load, and the icon font is applied again on
         * every bind.
         */
        fun bind(mData:AnouncemenRequestModel.AnnouncementProperty){
            //Image
            Glide.with(itemView.context).load(mData.image)
                .error(R.drawable.im_error).into(itemView.findViewById<ImageView>(R.id.mImageViewAnnouncement))
            //Title
            itemView.findViewById<TextView>(R.id.mAnnouncementTitle)?.text = mData.title
            //Desc
            itemView.findViewById<TextView>(R.id.mAnnouncementDesc)?.text = mData.desc
            //Date icon
            FontManager.getConstant().setCustomFont(this@RecylerViewAdapterAnnounce.mContext,itemView.findViewById<TextView>(
                R.id.mPaymentDateIcon),FontManager.FontType.FONT_AWESOME)
            itemView.findViewById<TextView>(R.id.mDatePost)?.text = mData.date
            // The listener is set again on each bind so that a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener {
                monClickItem?.onDetail(mData)
            }
        }
    }
    interface onClickItem{
        fun onDetail(mDataItem:AnouncemenRequestModel.AnnouncementProperty)
    }

}
