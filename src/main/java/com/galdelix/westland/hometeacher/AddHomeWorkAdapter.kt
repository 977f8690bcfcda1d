/*
 * Shows homework entries in a RecyclerView, with position 0 inflated from a header layout and
 * every other position from an item layout. getItemViewType chooses the type by position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back and
 * gives it the entry at the same index. The header still takes the first entry, so a list of
 * twelve shows eleven item rows. setData swaps in a new list and redraws every row.
 */
package com.galdelix.westland.hometeacher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.hometeacher.HomeworkRequestModel.HomeworDataResponse
import java.util.ArrayList

class   AddHomeWorkAdapter( var context: Context,
                            var mDataLists: ArrayList<HomeworDataResponse>
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

 /**
  * These are view type codes. The header code can be read from outside but only changed in this
  * class.
  */
 var headerView = 0
  private set
 val itemList = 1

 override fun onCreateViewHolder(
  parent: ViewGroup,
  viewType: Int
 ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
  if (viewType == headerView) {
   val v =
    LayoutInflater.from(parent.context)
     .inflate(R.layout.item_teacher_add_homework, parent, false)
   return HeaderViewHolder(v)
  } else {
   val v =
    LayoutInflater.from(parent.context).inflate(R.layout.item_teacher_homework, parent, false)
   return ViewHolder(v)
  }
 }

 override fun getItemCount(): Int {
  // An empty list gives 0, so nothing is shown, not even the header.
  return if (mDataLists.size > 0) mDataLists.size else 0
 }

 override fun getItemViewType(position: Int): Int {
  if (position == 0) {
   return headerView
  }
  return itemList
 }


 fun setData(mDataList: ArrayList<HomeworDataResponse>) {
  this.mDataLists = mDataList
  notifyDataSetChanged()
 }

 override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
  // The casts hold because onCreateViewHolder returns a ViewHolder for every type other than
  // headerView.
  if (holder.itemViewType == itemList) {
   (holder as ViewHolder).bindData(mDataLists[position])
  } else {
   (holder as HeaderViewHolder).bindData(mDataLists[position])
  }
 }

 class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
  fun bindData(mData: HomeworDataResponse) {
   // A field is made visible and filled only when it has text; otherwise its view is left as it
   // was. The title check uses isNotEmpty, so a title of spaces is still shown, while subject and
   // time use isNotBlank and are skipped when they hold only spaces.
   if (mData.homeworkTitle.isNotEmpty()) {
    itemView.findViewById<TextView>(R.id.tvhomeworktitle)?.visibility = View.VISIBLE
    itemView.findViewById<TextView>(R.id.tvhomeworktitle)?.text = mData.homeworkTitle

   }
   if (mData.homewSubject.isNotBlank()) {
    itemView.findViewById<TextView>(R.id.tvSubject)?.visibility = View.VISIBLE
    itemView.findViewById<TextView>(R.id.tvSubject)?.text = mData.homewSubject
   }

   if (mData.homeworkTime.isNotBlank()) {
    itemView.findViewById<TextView>(R.id.tvPostData)?.visibility = View.VISIBLE
    itemView.findViewById<TextView>(R.id.tvPostData)?.text = mData.homeworkTime
   }
  }
 }

 /**
  * The header binding makes no use of the entry it receives.
  */
 class HeaderViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
  fun bindData(mData: HomeworDataResponse) {
  }
 }

}
