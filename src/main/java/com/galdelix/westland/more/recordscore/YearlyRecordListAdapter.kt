/*
 * Adapts a list of yearly score entries to a RecyclerView, using a spinner row for entries flagged
 * as loading. The constructor wraps the given RecyclerView, layout manager and callback in an
 * InfiniteScrollRecyclerView, and setLoadingStatus forwards to it. getItemViewType picks the row
 * type per entry, onCreateViewHolder inflates the matching layout and onBindViewHolder fills only
 * data rows. updateData swaps the whole list and rebinds everything.
 */
package com.galdelix.westland.more.recordscore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.home.persionallearninggoal.ChildClassRequestModel
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView

class YearlyRecordListAdapter (
    var mContext: Context, mRecyclerView: RecyclerView,
    mLayoutManager: LinearLayoutManager,
    mRecyclerViewAdapterCallback: InfiniteScrollRecyclerView.RecyclerViewAdapterCallback
    , mDataPersonList: List<ChildClassRequestModel.StudentScoreList>

    , val listener: onClickItem?
) : RecyclerView.Adapter<YearlyRecordListAdapter.PersonViewHolder>() {

    /**
     * View type codes returned by getItemViewType: 0 inflates progress_item, 1 inflates
     * item_yearly_score.
     */
    private val holderLoading = 0
    private val holderRow = 1
    var mDataPersonList: List<ChildClassRequestModel.StudentScoreList> = mDataPersonList

    /**
     * Built when the adapter is constructed, from the same recycler view, layout manager and
     * callback passed in.
     */
    var mInfiniteScrollRecyclerView: InfiniteScrollRecyclerView? =
        InfiniteScrollRecyclerView(
            mContext,
            mRecyclerView,
            mLayoutManager,
            mRecyclerViewAdapterCallback
        )


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): YearlyRecordListAdapter.PersonViewHolder {
        if (viewType == holderRow) {
            return PersonViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_yearly_score, parent, false
                    )
            )
        } else {
            return PersonViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.progress_item, parent, false
                    )
            )
        }
    }

    override fun getItemCount(): Int {
        return mDataPersonList.size
    }

    override fun onBindViewHolder(
        holder: YearlyRecordListAdapter.PersonViewHolder,
        position: Int
    ) {
        val itemViewType = holder.itemViewType
        // Loading rows carry no data, so their holder is left unbound and just shows the progress
        // layout.
        if (itemViewType == holderRow) {
            holder.bindData(mDataPersonList[position], listener)
        }

    }



    override fun getItemViewType(position: Int): Int {
        // For entries whose loadingStatus is false, false, true, the types are 1, 1, 0, so the
        // last position renders as a spinner.
        return if (!mDataPersonList[position].loadingStatus) {
            holderRow
        } else {
            holderLoading
        }
    }

    fun setLoadingStatus(status: Boolean) {
        mInfiniteScrollRecyclerView!!.setLoadingStatus(status)
    }

    public fun updateData(mDataList: List<ChildClassRequestModel.StudentScoreList>) {
        mDataPersonList = mDataList
        // Notifies a full data change, so every visible row is rebound rather than animating
        // individual changes.
        notifyDataSetChanged()
    }

    public interface onClickItem {
        fun onClickItem(mDataItem: ChildClassRequestModel.StudentScoreList, postion: Int)
    }

    public class PersonViewHolder(itemView: View?) : RecyclerView.ViewHolder(
        itemView!!
    ) {

        public fun bindData(mData: ChildClassRequestModel.StudentScoreList, listener: onClickItem?) {
            itemView?.findViewById<TextView>(R.id.tvTeachName)?.text = mData.title.toString()
            itemView?.findViewById<TextView>(R.id.ieyc_unit)?.text = mData.learning_program.toString()
            // The position is read when the click happens, so it reflects where the row sits at
            // that moment.
            itemView.setOnClickListener {
                listener?.onClickItem(mData, adapterPosition)
            }
        }
    }
}
