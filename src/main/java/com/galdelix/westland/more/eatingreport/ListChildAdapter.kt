/*
 * Adapter that shows each child's name and photo from its own list. A tapped child is reported to
 * the listener lambda supplied by the owner. updateData replaces the list contents and redraws
 * every row.
 */
package com.galdelix.westland.more.eatingreport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.R
import com.galdelix.westland.model.ChildListResponse
import com.bumptech.glide.Glide

class ListChildAdapter (var context: Context,
                        var mDataList : ArrayList<ChildListResponse.ListStudent>,
                        val listener : ( item : ChildListResponse.ListStudent) -> Unit )
    : RecyclerView.Adapter<ListChildAdapter.ViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_child_eat, parent, false))

    override fun getItemCount(): Int = mDataList.size


    fun updateData(viewModels: List<ChildListResponse.ListStudent>){
        // The list is cleared and refilled in place rather than swapped, so the list object given
        // to the constructor stays the one the adapter reads.
        mDataList.clear()
        mDataList.addAll(viewModels)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(listener)

    fun getItem(position: Int) : ChildListResponse.ListStudent = mDataList[position]

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(listener:( item :ChildListResponse.ListStudent) -> Unit) {

            itemView.findViewById<TextView>(R.id.mStudentTitle)?.apply {
                // Each row reads its child by adapterPosition at bind time, and an empty fullname
                // shows the unknown-name string instead.
                text = if (mDataList[adapterPosition].fullname != "") mDataList[adapterPosition].fullname
                else this@ListChildAdapter.context.resources.getString(R.string.unknowString)

            }
            Glide.with(context).load(mDataList[adapterPosition].image).into(itemView.findViewById<ImageView>(R.id.profile_image))

            // The click reads adapterPosition at tap time, so after an update the listener
            // receives the item currently shown in that row.
            itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(itemView: View?) {
                    listener(mDataList[adapterPosition])
                }
            })

        }
    }

}
