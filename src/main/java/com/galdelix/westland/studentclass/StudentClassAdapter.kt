/*
 * Shows a list of StudentProperty rows in a RecyclerView, with every row inflated from
 * item_student_class. The view holder's binData fills each row with a photo loaded through Glide,
 * the student name and the class name. It also attaches the caller's listener to the row, so a tap
 * passes that row's item back. updateDataAdapter swaps the whole backing list and redraws every
 * row.
 */
package com.galdelix.westland.studentclass

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.R
import com.galdelix.westland.studentclass.StudentClassModel.StudentProperty
import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

/**
 * Student class list adapter
 */

class StudentClassAdapter(
    var context: Context,
    var mDataList: ArrayList<StudentProperty>,
    val listener: (StudentProperty) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderStudentClass(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_student_class,
                    parent, false
                )
        )
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder creates only ViewHolderStudentClass,
        // whatever the viewType.
        if (holder.itemView != null) {
            (holder as ViewHolderStudentClass).binData(mDataList.get(position), listener)

        }
    }


    /**
     * Update adapter
     */
    fun updateDataAdapter(mDataArray: ArrayList<StudentProperty>) {
        // The reference itself is stored, so later changes the caller makes to this list appear on
        // the next rebind.
        mDataList = mDataArray
        // A full refresh is needed because no per-item difference is computed.
        notifyDataSetChanged()
    }


    /**
     * Student class view holder
     */
    class ViewHolderStudentClass(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun binData(
            mDataStudentList: StudentProperty,
            listener: (StudentProperty) -> Unit
        ) {
            // If loading fails, the im_error drawable is shown in the circular profile view
            // instead.
            Glide.with(itemView.context)
                .load(mDataStudentList.student_image)
                .error(R.drawable.im_error)
                .into(itemView.findViewById<CircleImageView>(R.id.profile_image))
            itemView.findViewById<TextView>(R.id.tvStudentName)?.text = mDataStudentList.student_name
            itemView.findViewById<TextView>(R.id.tvStudentClass)?.text = mDataStudentList.class_name

            // The click listener is set again on each bind, so a recycled row reports the item it
            // shows now, not an earlier one.
            itemView.setOnClickListener {
                listener(mDataStudentList)
            }
        }

    }

}
