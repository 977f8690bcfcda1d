/*
 * Binds student class entries to rows that show the student's name, class name and photo, and
 * passes a tapped row's entry to the listener given to the constructor. The adapter keeps the list
 * object it was given. updateData replaces that list's contents in place and redraws every row.
 */
package com.galdelix.westland.home.persionallearninggoal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_student_class.view.*

class StudentClassAdapter(
    var context: Context,
    var mDataList: ArrayList<ChildClassRequestModel.StudentClassData>,
    val listener: (ChildClassRequestModel.StudentClassData) -> Unit,
) : RecyclerView.Adapter<StudentClassAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_student_class, viewGroup, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    // viewModels must not be this adapter's own mDataList, because clear would empty it before
    // addAll copies anything.
    fun updateData(viewModels: List<ChildClassRequestModel.StudentClassData>) {
        this.mDataList.clear()
        this.mDataList.addAll(viewModels)
        notifyDataSetChanged()
    }

    // The position is not passed on; bind reads adapterPosition instead, which matches position at
    // bind time.
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(listener)
    }

    // Throws IndexOutOfBoundsException for any position outside 0 until getItemCount().
    fun getItem(position: Int): ChildClassRequestModel.StudentClassData {
        return mDataList.get(position)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(listener: (ChildClassRequestModel.StudentClassData) -> Unit) = with(itemView) {
            itemView.tvStudentName?.text = mDataList[adapterPosition].student_name
            itemView.tvStudentClass?.text = mDataList[adapterPosition].class_name
            // The photo is loaded with the adapter's context rather than the row view's context,
            // and placed into profile_image.
            Glide.with(this@StudentClassAdapter.context).load(mDataList[adapterPosition].student_image)
                .into(itemView.profile_image)
            // adapterPosition is read when tapped, so the click follows the row even after items
            // shift without a rebind; a tap between a data change and the next layout has none.
            setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) listener(mDataList[adapterPosition]) }

        }

    }
}
