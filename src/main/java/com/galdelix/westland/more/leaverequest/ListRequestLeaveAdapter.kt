/*
 * Shows a paged list of leave requests in a RecyclerView, where each entry whose loadingStatus is
 * true becomes a progress row instead of a request row. getItemViewType picks the row type from
 * mDataList. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only
 * request rows through MyViewHolder.onBindData. The InfiniteScrollRecyclerView built at
 * construction handles scroll paging, and setLoadingStatus passes the loading flag on to it.
 * Callers swap or empty the list through updateData and updateDataClear, and each of these redraws
 * every row.
 */
package com.galdelix.westland.more.leaverequest

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.R
import com.galdelix.westland.model.ListRequestResponse
import com.bumptech.glide.Glide
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView

import java.util.ArrayList

import org.jetbrains.anko.backgroundColor

class ListRequestLeaveAdapter(var mContext: Context,
                              mRecyclerView: RecyclerView,
                              mLayoutManager: LinearLayoutManager,
                              mRecyclerViewAdapterCallback: InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,
                              var mDataList: ArrayList<ListRequestResponse.ListStudentPermission>,
                              val listener: (ListRequestResponse.ListStudentPermission) -> Unit
                   ) : RecyclerView.Adapter<ListRequestLeaveAdapter.MyViewHolder>() {
    /**
     * View type ids returned by getItemViewType and checked by onCreateViewHolder and
     * onBindViewHolder.
     */
    private var holderLoading = 0
    private val holderRow = 1
    var mInfiniteScrollRecyclerView: InfiniteScrollRecyclerView? = null

    /**
     * The helper must exist before setLoadingStatus is called, which is why it is built here
     * rather than on demand.
     */
    init {
        mInfiniteScrollRecyclerView = InfiniteScrollRecyclerView(
                mContext, mRecyclerView, mLayoutManager, mRecyclerViewAdapterCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return if (viewType == holderRow) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_row_list_request, parent, false)
            MyViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.progress_item, parent, false)
            MyViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
            return if (mDataList != null)
                    mDataList!!.size
                else
                0
    }


    /**
     * Holds one inflated row, either a request row or a progress row.
     */
    class MyViewHolder(var itemViews: View) : RecyclerView.ViewHolder(itemViews) {

        /**
         * Sets the status badge color, the click handler and all text and image fields from one
         * request.
         */
        fun onBindData(mData: ListRequestResponse.ListStudentPermission,listener: (ListRequestResponse.ListStudentPermission) -> Unit) {
            with(mData) {
                // A reused row drops the click handler of the request it showed before.
                itemViews?.setOnClickListener(null)
                // A null or empty status leaves the badge text and color as they were.
                if (mData.permisStatus != null && mData.permisStatus != "") {


                    // Only the first character is upper-cased, so "approved" becomes "Approved",
                    // while "APPROVED" stays as is and falls to the final else branch.
                    val status = mData.permisStatus!!.substring(0,1).toUpperCase() + mData.permisStatus!!.substring(1)
                    if (status == "Pending") {
                        itemViews?.findViewById<TextView>(R.id.tvAdminApprove)?.backgroundColor = Color.parseColor("#ffb300")
                    } else if (status == "Approved") {
                        itemViews?.findViewById<TextView>(R.id.tvAdminApprove)?.backgroundColor = Color.parseColor("#009624")
                        // Only Approved, Deny and Denied rows get a click handler that passes the
                        // request to listener. Other rows stay unclickable because the handler was
                        // cleared above.
                        itemViews?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                listener(mData)
                            }
                        })
                    } else if (status == "Deny") {
                        itemViews?.findViewById<TextView>(R.id.tvAdminApprove)?.backgroundColor = Color.parseColor("#ff3d00")
                        itemViews?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                listener(mData)
                            }
                        })
                    } else if (status == "Denied") {
                        itemViews?.findViewById<TextView>(R.id.tvAdminApprove)?.backgroundColor = Color.parseColor("#ff3d00")
                        itemViews?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                listener(mData)
                            }
                        })
                    } else {


                        // Any unrecognised status gets the same badge color as Pending.
                        itemViews?.findViewById<TextView>(R.id.tvAdminApprove)?.backgroundColor = Color.parseColor("#ffb300")

                    }

                    itemViews?.findViewById<TextView>(R.id.tvAdminApprove)?.text =
                        status.toString()
                }
                // Room and reason are shown as their string forms, with the room prefixed by
                // "Room:".
                itemViews?.findViewById<TextView>(R.id.txtRoom)?.text = "Room:"+mData.roomid
                itemViews?.findViewById<TextView>(R.id.tvReasion)?.text = mData.reason.toString()
                itemViews?.findViewById<TextView>(R.id.txtStudentName)?.text = mData.fullname.toString()
                // Shows the range as fromDate, then " To ", then toDate.
                itemViews?.findViewById<TextView>(R.id.permissionDate)?.text = "" + mData.fromDate + " To " + mData.toDate
                // The same drawable serves as placeholder and error image, so a failed load looks
                // like one still in progress.
                Glide.with(itemViews?.context)
                        .load(mData.image.toString())
                        .error(R.drawable.im_error)
                        .placeholder(R.drawable.im_error)
                        .into(itemViews?.findViewById<ImageView>(R.id.profileImageLeave))
            }
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Progress rows are bound to nothing, because their layout needs no data.
        if (holder.itemViewType == holderRow) {
                holder.onBindData(mDataList!![position],listener)

        }
    }

    override fun getItemViewType(position: Int): Int {
            // An entry marked loadingStatus is a placeholder that the list holds only to show the
            // progress row.
            if (!mDataList!![position].loadingStatus)
                return holderRow
        return holderLoading
    }

    //set loading status
    fun setLoadingStatus(status: Boolean) {
        mInfiniteScrollRecyclerView!!.setLoadingStatus(status)
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it appear here.
     */
    fun updateData(mDataLists: ArrayList<ListRequestResponse.ListStudentPermission>) {
        this.mDataList = mDataLists
        notifyDataSetChanged()
    }

    fun updateDataClear() {
        // Clears the current list in place, which also empties any list last passed to updateData.
        this.mDataList.clear()
        notifyDataSetChanged()
    }
}
