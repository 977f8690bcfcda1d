/*
 * Shows eating reports grouped by date in a RecyclerView, and each date row holds a nested list of
 * the products eaten that day. Rows whose loadingStatus is true are loading placeholders:
 * getItemViewType maps them to the progress layout, and onBindViewHolder leaves them unbound. The
 * list is held by reference, so the caller can append or remove rows and then notify, while
 * updateData swaps the reference. An InfiniteScrollRecyclerView built in init from the given
 * callback drives paging, and setLoadingStatus sets its loading flag.
 */
package com.galdelix.westland.more.eatingreport.eatingdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.R
import com.galdelix.westland.model.EatingReportResponse
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView

import java.util.ArrayList

class EatingDateAdapter(
        var mContext: Context,
        mRecyclerView: RecyclerView,
        mLayoutManager: LinearLayoutManager,
        mRecyclerViewAdapterCallback: InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,
        var mDataList: ArrayList<EatingReportResponse.EatingReport>) : RecyclerView.Adapter<EatingDateAdapter.ViewHolder>() {
    /**
     * View type for placeholder rows; any type other than holderRow, including this 0, inflates
     * progress_item.
     */
    private var holderLoading: Int = 0
    private val holderRow:Int = 1
    var mInfiniteScrollRecyclerView: InfiniteScrollRecyclerView? = null

    /**
     * Built once per adapter from the recycler view, the layout manager and the callback whose
     * onLoadMoreData the activity implements.
     */
    init{
        mInfiniteScrollRecyclerView= InfiniteScrollRecyclerView(mContext, mRecyclerView, mLayoutManager, mRecyclerViewAdapterCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if(viewType == holderRow){
            val v =  LayoutInflater.from(parent.context).inflate(R.layout.item_eating_date,parent,false)
            return ViewHolder(v)
        }else{
            val v =  LayoutInflater.from(parent.context).inflate(R.layout.progress_item,parent,false)
            return ViewHolder(v)
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun updateData(mDataLists: ArrayList<EatingReportResponse.EatingReport>){
        mDataList = mDataLists
        notifyDataSetChanged()
    }
    fun updateDataClear(){
        // Clears the current list in place, so any other holder of the same list object also sees
        // it emptied.
        mDataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        if (!mDataList[position].loadingStatus) {
            return holderRow
        } else {
            return holderLoading
        }
    }

    /**
     * Placeholder rows have no data to show, so only holderRow items are bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder.itemViewType == holderRow) {
            holder.bind(mDataList[position])
        }
    }

    inner class  ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun  bind(mData: EatingReportResponse.EatingReport){
            itemView?.let {
                itemView.findViewById<TextView>(R.id.textEatingDate)?.apply {
                    this.text = mData.date.toString()
                }
            }
            itemView?.let {
                itemView.findViewById<TextView>(R.id.mTotalAmount)?.apply {
                    // E.g. a total of 12.5 and a currencyType of USD give the amount_string label,
                    // a space, then "12.5 USD".
                    this.text = mContext.getString(R.string.amount_string) + " " +mData.total + " " + mData.currencyType
                }
            }
            var manager: LinearLayoutManager? = LinearLayoutManager(itemView?.context)
            itemView.findViewById<RecyclerView>(R.id.listEatingRcyl).layoutManager = manager
            // Each bind sets a new layout manager and a new EatingItemsAdapter, so a recycled row
            // shows the products of its new date; products must be an ArrayList at runtime for
            // this cast.
            itemView.findViewById<RecyclerView>(R.id.listEatingRcyl).adapter = EatingItemsAdapter(mContext, mData.products as ArrayList<EatingReportResponse.EatingReport.Product>)
        }
    }

    /**
     * Passed straight to the infinite-scroll helper; the activity sets true after a page with data
     * and false when a page comes back empty.
     */
    fun setLoadingStatus(status: Boolean) {
        mInfiniteScrollRecyclerView!!.setLoadingStatus(status)
    }

}
