/*
 * Shows a list of TeacherDataList entries in a RecyclerView and passes the tapped entry to the
 * listener given at construction. Every row uses one layout, with a fixed title string and the
 * entry's name. setData swaps in a whole new list and redraws every row. onBindViewHolder gives
 * each holder the listener and the item at that position.
 */
package com.galdelix.westland.teacher_contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.R

import java.util.ArrayList

class TeacherContactAdapter(
    var context: Context,
    var mDataLists: ArrayList<TeacherDataList> = arrayListOf(),
    var SetOnItemClickListener: setOnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface setOnItemClickListener {
        fun itemClick(teacherType: TeacherDataList)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_class_type, parent, false)
        return QzuizeViewHolder(view)
    }

    override fun getItemCount(): Int {

        return mDataLists.size

    }

    /**
     * Stores the given list reference itself, so later edits to that list show on screen only
     * after another notify call.
     */
    fun setData(mDataList: ArrayList<TeacherDataList>) {
        this.mDataLists = mDataList
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast always succeeds because onCreateViewHolder creates only QzuizeViewHolder.
        holder as QzuizeViewHolder
        holder.bindData(this.SetOnItemClickListener, mDataLists[position])
    }


    class QzuizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(mListenter: setOnItemClickListener, teacherType: TeacherDataList) {

            itemView?.apply {
                itemView?.findViewById<TextView>(R.id.tvtitle_campuse)
                    ?.apply {
                        text = itemView?.context?.getString(R.string.contact_teacher_type)
                            .toString()
                    }
                itemView?.findViewById<TextView>(R.id.tvCampuseDescription)
                    ?.apply {
                        text = teacherType.name.toString()
                    }

                // Each bind replaces the click listener, so a recycled row reports the item it now
                // shows.
                itemView?.setOnClickListener {
                    mListenter.itemClick(teacherType)

                }
            }


        }
    }
}
