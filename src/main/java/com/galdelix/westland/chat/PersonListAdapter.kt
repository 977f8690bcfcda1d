/*
 * Binds a list of ChatData to chat rows and progress rows in a RecyclerView, choosing the view
 * type per item in getItemViewType. The constructor also builds an InfiniteScrollRecyclerView from
 * the given recycler view, layout manager and callback, and the loadingStatus property reads and
 * writes that object's state. Row clicks go to the optional onClickItem listener together with the
 * clicked item and its position.
 */
package com.galdelix.westland.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.chat.ChatRequestModel.ChatData
import com.bumptech.glide.Glide
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import java.util.ArrayList

/**
 * School-message list. An item whose loadingStatus is true is drawn as the progress row; the list
 * is held by reference, so rows the caller adds show after a notify.
 */
class PersonListAdapter(
    val mContext: Context,
    mRecyclerView: RecyclerView,
    mLayoutManager: LinearLayoutManager,
    mRecyclerViewAdapterCallback: InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,
    var mDataList: ArrayList<ChatData>?,
    val monClickItem: onClickItem?
) : RecyclerView.Adapter<PersonListAdapter.ViewHolder>() {

    /**
     * The view type ids: 0 inflates progress_item and 1 inflates item_person_chat.
     */
    private val holderLoading = 0
    private val holderRow = 1
    /**
     * Built once in the constructor; the loadingStatus property below forwards both its reads and
     * its writes to this object.
     */
    var mInfiniteScrollRecyclerView: InfiniteScrollRecyclerView =
        InfiniteScrollRecyclerView(mContext, mRecyclerView, mLayoutManager, mRecyclerViewAdapterCallback)

    /**
     * True while more pages may follow: the next scroll to the end asks for one.
     */
    var loadingStatus: Boolean
        get() = mInfiniteScrollRecyclerView.mInfiniteLoadingStatus
        set(value) = mInfiniteScrollRecyclerView.setLoadingStatus(value)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than holderRow gets the progress layout.
        val layout = if (viewType == holderRow) R.layout.item_person_chat else R.layout.progress_item
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Progress rows bind nothing; mDataList is non-null here, because getItemCount returns 0
        // for a null list and so no position is ever bound.
        if (holder.itemViewType == holderRow) {
            holder.bind(mDataList!![position])
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the RecyclerView asks for no rows.
        return mDataList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // An item whose loadingStatus is true gets holderLoading (0); every other item gets
        // holderRow (1).
        return if (!mDataList!![position].loadingStatus) holderRow else holderLoading
    }

    fun updateData(listData: ArrayList<ChatData>?) {
        // Swaps the reference, where null means an empty list, then redraws every row, since
        // notifyDataSetChanged reports no item-level changes.
        this.mDataList = listData
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(mData: ChatData) {
            // If the image fails to load, im_error is shown instead.
            Glide.with(itemView.context).load(mData.chater_image)
                .error(R.drawable.im_error).into(itemView.findViewById<ImageView>(R.id.chater_image))
            itemView.findViewById<TextView>(R.id.chater_name).text = mData.chater_name
            itemView.findViewById<TextView>(R.id.short_description).text = mData.short_description
            itemView.findViewById<TextView>(R.id.chat_date).text = mData.chat_date
            // is_read "0" marks a message not read yet.
            itemView.findViewById<ImageView>(R.id.readyStatus).visibility =
                if (mData.is_read == "0") View.VISIBLE else View.INVISIBLE
            // The listener is set again on each bind; adapterPosition is read at click time, so it
            // reflects where the row is then and can be RecyclerView.NO_POSITION while the row is
            // being removed.
            itemView.setOnClickListener {
                monClickItem?.onClickItem(mData, adapterPosition)
            }
        }
    }

    interface onClickItem {
        fun onClickItem(chat: ChatData, postion: Int)
    }
}
