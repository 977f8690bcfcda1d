/*
 * Supplies the answer rows for one question's nested list, each inflated from item_quize_answer.
 * The adapter keeps the listener it was built with and passes that same listener to every holder
 * it binds.
 */
package com.galdelix.westland.quize

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.R
import com.galdelix.westland.myaccount.ChildData

class QuizeAnswerAdapter(var msetOnItemClickListener: setOnItemClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_quize_answer,parent,false)
        return QzuizeAnswerViewHolder(view)
    }

    /**
     * Calls notifyDataSetChanged, which rebinds all rows.
     */
    fun setData(mDataList: ArrayList<ChildData>){
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QzuizeAnswerViewHolder).bindData(msetOnItemClickListener)
    }

    override fun getItemCount(): Int {
        // The answer count is fixed at four.
        return 4
    }

    class QzuizeAnswerViewHolder(itemView: View):
        RecyclerView.ViewHolder(itemView)
    {
        fun bindData(msetOnItemClickListener: setOnItemClickListener)
        {
        }

    }

    /**
     * The callback for a tapped answer, reporting the answer's position within its question.
     */
    interface setOnItemClickListener{

        fun itemClick(mChildPosition: Int)
    }

}
