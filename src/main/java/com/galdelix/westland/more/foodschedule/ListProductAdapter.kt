/*
 * Shows a paged list of food products in a RecyclerView: each row has a name, a code, an image
 * loaded through Glide and a status button, and items flagged as loading get a progress row
 * instead. The adapter builds one InfiniteScrollRecyclerView from its constructor arguments and
 * forwards loading state to it. getItemViewType picks the row kind for each position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only product rows.
 * Tapping the button of an unselected product reports it to the caller's listener, and
 * updateDataSelected then marks it and redraws the list.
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
import com.galdelix.westland.model.ProductListFoodResponse
import com.bumptech.glide.DrawableRequestBuilder
import com.bumptech.glide.Glide
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import java.util.ArrayList

class ListProductAdapter(
        var mContext: Context,
        mRecyclerView: RecyclerView,
        mLayoutManager: LinearLayoutManager,
        mRecyclerViewAdapterCallback: InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,
        var mDataList: ArrayList<ProductListFoodResponse.ListProduct>,
        var mSetOnClickListener: ListProductAdapter.setOnClickListener
) : RecyclerView.Adapter<ListProductAdapter.MyViewHolder>() {

    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder: a normal
     * item maps to 1 and a loading placeholder to 0.
     */
    private val holderRow = 1
    private var holderLoading = 0
    var mInfiniteScrollRecyclerView: InfiniteScrollRecyclerView? = null


    init {
        // Built in init so the helper exists before any setLoadingStatus call; it gets the
        // recycler view, layout manager and callback passed to the constructor.
        mInfiniteScrollRecyclerView = InfiniteScrollRecyclerView(mContext, mRecyclerView, mLayoutManager, mRecyclerViewAdapterCallback)
    }

    class MyViewHolder(var itemViews: View) : RecyclerView.ViewHolder(itemViews) {
        fun onBindData(mData: ProductListFoodResponse.ListProduct, mSetOnClickListener: ListProductAdapter.setOnClickListener) {

            itemViews.findViewById<TextView>(R.id.txProductName)?.text = mData.productname.toString()
            itemViews.findViewById<TextView>(R.id.txProductCode)?.text = mData.productcode.toString()
            // Text and colour both follow isselected: a selected row shows "Selected" on green,
            // any other row "Select" on colorPrimaryDark. Holders are reused, so both branches
            // must set a value or a recycled row would keep the previous item's look.
            if (mData.isselected) {
                itemViews.findViewById<TextView>(R.id.btnStatus)?.text = "Selected"
            } else {
                itemViews.findViewById<TextView>(R.id.btnStatus)?.text = "Select"
            }

            if (mData.isselected) {
                itemViews.findViewById<TextView>(R.id.btnStatus)?.setBackgroundResource(R.color.green)
            } else {
                itemViews.findViewById<TextView>(R.id.btnStatus)?.setBackgroundResource(R.color.colorPrimaryDark)
            }

            //add download and set image to view
            val builder: DrawableRequestBuilder<String> = Glide
                    .with(itemViews.context)
                    .load(mData.image.toString())
                    .error(R.drawable.im_error)
                    .placeholder(R.drawable.im_error)
            // Glide shows im_error while the image loads and also if loading fails.
            builder.into(itemViews.findViewById<ImageView>(R.id.imvProduct))

            // A selected item never calls onItemClick from its button. adapterPosition is read
            // when the tap happens, not at bind time, so it gives the holder's current place.
            itemViews.findViewById<TextView>(R.id.btnStatus)?.setOnClickListener {
                if(!mData.isselected){
                    mSetOnClickListener.onItemClick(adapterPosition, mData)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Any viewType other than holderRow gets the progress layout; onBindViewHolder never fills
        // that holder.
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
        // Example: 20 products followed by one item with loadingStatus true give type 1 for
        // positions 0 to 19 and type 0 for position 20, which shows a progress row.
        return if (!mDataList!!.get(position).loadingStatus) {
            holderRow
        } else {
            holderLoading
        }
    }

    fun setLoadingStatus(status: Boolean) {
        mInfiniteScrollRecyclerView!!.setLoadingStatus(status)
    }

    fun updateData(mDataLists: ArrayList<ProductListFoodResponse.ListProduct>) {
        // Keeps the caller's list itself rather than a copy, so the list clearing and selection
        // changes below act on that same list.
        mDataList = mDataLists
        notifyDataSetChanged()
    }

    fun updateDataSelected(position: Int) {
        // Redraws every row, so the button at this position turns to "Selected" and stops
        // reporting taps. A position outside the list throws IndexOutOfBoundsException.
        mDataList!![position].isselected = true
        notifyDataSetChanged()
    }

    fun updateDataClear() {
        // Empties the held list in place, which is the same list last passed to updateData.
        mDataList!!.clear()
        notifyDataSetChanged()
    }

    interface setOnClickListener {
        fun onItemClick(position: Int, data: ProductListFoodResponse.ListProduct)
    }

}
