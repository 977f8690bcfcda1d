/*
 * Shows the products scheduled for a day in a RecyclerView, with a name, a code, a Glide-loaded
 * image and a remove button per row, plus progress rows for items flagged as loading. The adapter
 * builds one InfiniteScrollRecyclerView from its constructor arguments and forwards loading state
 * to it. getItemViewType chooses a product or progress layout per position, and only product rows
 * are bound. Every button tap is reported to the caller's listener with the position and item, and
 * the caller can then drop that item through updateDataRemove.
 */
package com.galdelix.westland.more.foodschedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.model.DailyFoodResponse
import com.bumptech.glide.DrawableRequestBuilder
import com.bumptech.glide.Glide
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import java.util.ArrayList

class ListProductDailyAdapter(
        var mContext: Context,
        mRecyclerView: RecyclerView,
        mLayoutManager: LinearLayoutManager,
        mRecyclerViewAdapterCallback: InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,
        var mDataList: ArrayList<DailyFoodResponse.ListDailyFood>,
        var mSetOnClickListener: ListProductDailyAdapter.setOnClickListener
) : RecyclerView.Adapter<ListProductDailyAdapter.MyViewHolder>() {

    /**
     * View-type codes: 1 for a normal item and 0 for an item whose loadingStatus is true.
     */
    private val holderRow = 1
    private var holderLoading = 0
    var mInfiniteScrollRecyclerView: InfiniteScrollRecyclerView? = null


    init {
        // Built in init from the constructor's recycler view, layout manager and callback, so
        // setLoadingStatus can forward to it at any later time.
        mInfiniteScrollRecyclerView = InfiniteScrollRecyclerView(mContext, mRecyclerView, mLayoutManager, mRecyclerViewAdapterCallback)
    }

    class MyViewHolder(var itemViews: View) : RecyclerView.ViewHolder(itemViews) {
        fun onBindData(mData: DailyFoodResponse.ListDailyFood, mSetOnClickListener: ListProductDailyAdapter.setOnClickListener) {

            itemViews.findViewById<TextView>(R.id.txProductName)?.text = mData.productname.toString()
            itemViews.findViewById<TextView>(R.id.txProductCode)?.text = mData.productcode.toString()
            // Both branches give the button the text "Remove", whatever isselected holds.
            if (mData.isselected) {
                itemViews.findViewById<TextView>(R.id.btnStatus)?.text = "Remove"
            } else {
                itemViews.findViewById<TextView>(R.id.btnStatus)?.text = "Remove"
            }

            // Both branches also give the button a red background.
            if (mData.isselected) {
                itemViews.findViewById<TextView>(R.id.btnStatus)?.setBackgroundResource(R.color.red)
            } else {
                itemViews.findViewById<TextView>(R.id.btnStatus)?.setBackgroundResource(R.color.red)
            }

            //add download and set image to view
            val builder: DrawableRequestBuilder<String> = Glide
                    .with(itemViews.context)
                    .load(mData.image.toString())
                    .error(R.drawable.im_error)
                    .placeholder(R.drawable.im_error)
            // While the image loads, and if it fails to load, Glide shows im_error.
            builder.into(itemViews.findViewById<ImageView>(R.id.imvProduct))

            itemViews.findViewById<TextView>(R.id.btnStatus)?.setOnClickListener {
                // Every tap is reported, selected or not. adapterPosition is read at tap time, so
                // after earlier removals it still gives the row's current index.
                mSetOnClickListener.onItemClick(adapterPosition, mData)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Layouts are chosen only by viewType; a loading item gets progress_item, and
        // onBindViewHolder skips it.
        return if (viewType == holderRow) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_food, parent, false)
            MyViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.progress_item, parent, false)
            MyViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return mDataList!!.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (holder.itemViewType == holderRow) {
            val mData = mDataList!!.get(position)
            holder.onBindData(mData, mSetOnClickListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 10 items where only the last has loadingStatus true, positions 0 to 9
        // return 1 and position 10 returns 0.
        return if (!mDataList!!.get(position).loadingStatus) {
            holderRow
        } else {
            holderLoading
        }
    }

    fun setLoadingStatus(status: Boolean) {
        mInfiniteScrollRecyclerView!!.setLoadingStatus(status)
    }

    fun updateData(mDataLists: ArrayList<DailyFoodResponse.ListDailyFood>) {
        // Stores the given list itself rather than a copy, so updateDataRemove and updateDataClear
        // also change the caller's list.
        mDataList = mDataLists
        notifyDataSetChanged()
    }

    fun updateDataRemove(position: Int) {
        // removeAt shifts later items down by one: removing position 2 from five items leaves
        // four, with the former position 3 now at 2. notifyDataSetChanged then rebinds every row,
        // so each button reports its new position. An index outside the list throws
        // IndexOutOfBoundsException.
        mDataList!!.removeAt(position)
        notifyDataSetChanged()
    }

    fun updateDataClear() {
        // Empties the held list in place, which is the same list last passed to updateData.
        mDataList!!.clear()
        notifyDataSetChanged()
    }

    interface setOnClickListener {
        fun onItemClick(position: Int, data: DailyFoodResponse.ListDailyFood)
    }

}
