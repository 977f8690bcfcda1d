/*
 * Shows a list of student homework entries in a RecyclerView, where each entry is either a content
 * row or a loading placeholder depending on its inifinit flag. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only content rows
 * through ViewHolder.bindData. An InfiniteScrollRecyclerView built at construction wires the given
 * recycler, layout manager and callback for paging, and setLoadingStatus passes the loading state
 * to it. Callers swap the whole list with updateData, and tapping a row hands its item to
 * listener.
 */
package com.galdelix.westland.homework

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.homework.HomeworkModel.StudentHomworkProperty
import com.galdelix.westland.utils.FontStyle
import com.galdelix.westland.utils.FontType
import com.galdelix.westland.utils.setFontSingleView
import com.bumptech.glide.Glide
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView.RecyclerViewAdapterCallback
import kotlinx.android.synthetic.main.item_homework.view.*

class HomeworkAdapter(
        val mContext: Context,
        mRecyclerView: RecyclerView,
        mLayoutManager: LinearLayoutManager,
        mRecyclerViewAdapterCallback: RecyclerViewAdapterCallback,
        var mDataList: ArrayList<StudentHomworkProperty>,
        val listener: (StudentHomworkProperty) -> Unit
) : RecyclerView.Adapter<HomeworkAdapter.ViewHolder>() {

    // The two view-type values only need to differ, since getItemViewType returns one of them and
    // onCreateViewHolder chooses the layout from it.
    private val holderRow = 1
    private var holderLoading = 0
    var mInfiniteScrollRecyclerView: InfiniteScrollRecyclerView? = null

    init {
        mInfiniteScrollRecyclerView = InfiniteScrollRecyclerView(mContext, mRecyclerView, mLayoutManager, mRecyclerViewAdapterCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == holderRow) {
            val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_homework, parent, false)
            ViewHolder(v)
        } else {
            // Any type other than holderRow, such as holderLoading, gets the progress layout.
            val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.progress_item, parent, false)
            ViewHolder(v)
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Loading rows are left unbound because their layout shows no item data.
        if (holder.itemViewType == holderRow) {
            holder.bindData(mDataList[position], listener)
        }
    }

    // Items flagged as "inifinit" are placeholders shown with the loading layout
    override fun getItemViewType(position: Int): Int {
        return if (!mDataList[position].inifinit) {
            holderRow
        } else {
            holderLoading
        }
    }

    fun updateData(mDataLists: ArrayList<StudentHomworkProperty>) {
        // The caller's list object itself is kept rather than a copy, and every row is then
        // rebound.
        this.mDataList = mDataLists
        notifyDataSetChanged()
    }

    fun setLoadingStatus(status: Boolean) {
        mInfiniteScrollRecyclerView!!.setLoadingStatus(status)

    }

    override fun getItemCount(): Int {
        return this.mDataList.size

    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(mData: StudentHomworkProperty, listener: (StudentHomworkProperty) -> Unit) = with(itemView) {

            val mContext = itemView.context
            val logoIcon = itemView.findViewById<TextView>(R.id.tvLogoArth)

            mContext.setFontSingleView(logoIcon, FontType.FONTS_AWESOME, FontStyle.NORMAL)

            // A failed image load shows im_error instead.
            Glide.with(itemView.context).load(mData.student_image)
                    .error(R.drawable.im_error).into(itemView.ivProfilePost)

            itemView.tvHomeworkTitle?.text = mData.homework_title
            itemView.tvHomeworkDesciption?.text = mData.homework_comment
            itemView.tvTeacherName?.text = mData.homework_due_date

            // The listener is set on every bind so a recycled view reports the item it currently
            // shows.
            itemView.setOnClickListener { listener(mData) }
        }


    }
}
