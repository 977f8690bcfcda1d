/*
 * Lists students with name, class, date and a round photo loaded by Glide, and reports a tap on a
 * row's payment button through the listener. updateData empties the adapter's list, copies the
 * given items in and redraws every row.
 */
package com.galdelix.westland.fragmentnextpayment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.home.persionallearninggoal.ChildClassRequestModel.StudentClassData
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class StudentPagmentAdapter(var context: Context,var mDataList:ArrayList<StudentClassData>, val listener: (StudentClassData) -> Unit) :
    androidx.recyclerview.widget.RecyclerView.Adapter<StudentPagmentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.item_student_payment,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }
    fun updateData(viewModels: List<StudentClassData>) {
        mDataList.clear()
        mDataList.addAll(viewModels)
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listener)
    }
    fun getItem(position: Int): StudentClassData {
        return mDataList.get(position)
    }
    /**
     * It is an inner class so bind can read the adapter's mDataList and context; each row looks up
     * its data by adapterPosition rather than by a passed position.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(listener: (StudentClassData) -> Unit) {
            itemView?.findViewById<TextView>(R.id.tvStudentName)?.text=mDataList[adapterPosition]?.student_name
            itemView?.findViewById<TextView>(R.id.tvStudentClass)?.text=mDataList[adapterPosition]?.class_name
            // score_date goes through a string template, so a null date shows as the text null.
            itemView?.findViewById<TextView>(R.id.tvDate)?.text="${mDataList[adapterPosition]?.score_date}"
            Glide.with(context).load(mDataList[adapterPosition]?.student_image).into(itemView.findViewById<CircleImageView>(R.id.profile_image))
            // adapterPosition is read at tap time, so the listener gets the item at the row's
            // current position.
            itemView?.findViewById<TextView>(R.id.btnPayment)?.setOnClickListener {
                listener(mDataList.get(adapterPosition))
            }
        }

    }
}
