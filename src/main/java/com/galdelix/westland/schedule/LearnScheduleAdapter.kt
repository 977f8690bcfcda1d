/*
 * Shows schedule rows in a RecyclerView, each with a subject and a time span built from the row's
 * start and end times. The fragment creates it with an initial list. Each later call to setData
 * replaces the list and redraws every row.
 */
package com.galdelix.westland.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R

class LearnScheduleAdapter(
    var context: Context,
    var mListData: ArrayList<ScheduleRequest.SchedulProperty>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(mData: ScheduleRequest.SchedulProperty) {

            itemView.findViewById<TextView>(R.id.mStudentSubject)?.let {
                it.text = mData.subject
            }
            itemView.findViewById<TextView>(R.id.mStudyTime)?.let {
                // With from_time "08:00" and to_time "09:30", this reads "From 08:00 to 09:30 ".
                it.text = "From ${mData.from_time} to ${mData.to_time} "
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_learning_schedule, parent, false
        )
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds no other holder type.
        val rowViewHolder = holder as ViewHolder
        mListData.get(position)
            .let { rowViewHolder.bindData(it) }
    }

    fun setData(mDataList: ArrayList<ScheduleRequest.SchedulProperty>) {
        mListData = mDataList
        this.notifyDataSetChanged()

    }


}
