/*
 * Shows quiz questions as a fixed number of rows, each holding a nested RecyclerView of answers.
 * Binding a question row gives it a new QuizeAnswerAdapter and layout manager, and a tap on the
 * row is passed to the listener given to the constructor, together with the row's position.
 */
package com.galdelix.westland.quize

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.R

class QuizeAdapter(var context: Context, var SetOnItemClickListener:setOnItemClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_quize_question,parent,false)
        return QzuizeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QzuizeViewHolder).bindData(SetOnItemClickListener)
    }

    override fun getItemCount(): Int {
        // The row count is fixed at 20 and does not depend on any data.
        return 20
    }

    class QzuizeViewHolder(itemView: View):
        RecyclerView.ViewHolder(itemView), QuizeAnswerAdapter.setOnItemClickListener {
        /**
         * A new answer adapter and layout manager are created on every bind, so a recycled row
         * never keeps the answer list of the question it showed before.
         */
        fun bindData(SetOnItemClickListener :setOnItemClickListener) {
            val adpter = QuizeAnswerAdapter(this)
            var manager = LinearLayoutManager(itemView.context)
            itemView.findViewById<RecyclerView>(R.id.rcAnswer)?.layoutManager = manager
            itemView.findViewById<RecyclerView>(R.id.rcAnswer)?.adapter = adpter

            itemView.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so it
                // matches the row's current place in the list; it is NO_POSITION (-1) if the row
                // has just been removed.
                SetOnItemClickListener.itemClick(adapterPosition)
            }
        }

        override fun itemClick(mChildPosition: Int) {
        }
    }

    interface setOnItemClickListener{
        fun itemClick(mParentPosition: Int)
    }
}
