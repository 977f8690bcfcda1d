/*
 * Shows attendance records in a RecyclerView, one row per AttdRequestModel.AttendentProperty.
 * onCreateViewHolder inflates item_attendent into a ViewHolder, and onBindViewHolder passes the
 * item at that position to ViewHolder.bindData. setData swaps the whole backing list and redraws
 * every row. bindData fills four text fields, using the unknowString resource wherever a value is
 * an empty string, and loads the profile picture with Glide.
 */
package com.galdelix.westland.attd

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.bumptech.glide.Glide

/**
 * mDataLists backs both getItemCount and onBindViewHolder, so a change to it only shows after a
 * notify call such as the one in setData.
 */
class AttendentAdapter(var context: Context, var mDataLists: ArrayList<AttdRequestModel.AttendentProperty>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_attendent, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mDataLists.size
    }

    /**
     * Keeps the list that was passed in, then calls notifyDataSetChanged, because no per-item
     * change is reported and every visible row has to be rebound.
     */
    fun setData(mDataList: ArrayList<AttdRequestModel.AttendentProperty>) {
        this.mDataLists = mDataList

        notifyDataSetChanged()
    }

    /**
     * The cast holds because onCreateViewHolder returns this adapter's ViewHolder for every
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AttendentAdapter.ViewHolder).bindData(mDataLists!![position])
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(attendance: AttdRequestModel.AttendentProperty) {


            // The title is set only when its view exists, while the other three lookups use !! and
            // throw if their id is missing from the layout.
            itemView.findViewById<TextView>(R.id.mStudentTitle)?.let {
                it.text = if (attendance.studentName != ""){
                    attendance.studentName
                }else{
                    itemView.context.resources.getString(R.string.unknowString)
                }
            }

            itemView.findViewById<TextView>(R.id.mStudentId)!!.text = if (attendance.studentCardID != ""){
                attendance.studentCardID
            }else{
                itemView.context.resources.getString(R.string.unknowString)
            }

            itemView.findViewById<TextView>(R.id.mAttenceDate)!!.text = if (attendance.attendsDate != ""){
                attendance.attendsDate
            }else{
                itemView.context.resources.getString(R.string.unknowString)
            }

            // The mCheckTime field shows studentStatus, not a time value.
            itemView.findViewById<TextView>(R.id.mCheckTime)!!.text = if (attendance.studentStatus != ""){
                attendance.studentStatus
            }else{
                itemView.context.resources.getString(R.string.unknowString)
            }


            // If studentProfilUrl fails to load, Glide puts im_error in the image view instead.
            Glide.with(itemView.context)
                    .load(attendance.studentProfilUrl)
                    .error(R.drawable.im_error)
                    .into(itemView.findViewById<ImageView>(R.id.profile_image))

        }
    }



}
