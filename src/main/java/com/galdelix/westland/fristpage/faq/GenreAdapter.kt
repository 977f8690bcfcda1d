package com.galdelix.westland.fristpage.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.utils.HtmlUtil

/**
 * The FAQ accordion: a question row opens its answer rows right below it, and a second tap closes
 * them again. Which questions are open is kept in [expanded] and survives through the state bundle.
 */
class GenreAdapter(private val groups: List<Genre>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val holderGroup = 0
    private val holderChild = 1

    private var expanded = BooleanArray(groups.size)

    override fun getItemCount(): Int {
        var count = 0
        for (i in groups.indices) {
            count += 1 + if (expanded[i]) groups[i].items.size else 0
        }
        return count
    }

    override fun getItemViewType(position: Int): Int =
        if (positionOf(position).second < 0) holderGroup else holderChild

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == holderGroup) {
            GroupViewHolder(inflater.inflate(R.layout.item_faq_question, parent, false))
        } else {
            ChildViewHolder(inflater.inflate(R.layout.item_faq_answer, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, child) = positionOf(position)
        if (holder is GroupViewHolder) {
            holder.bindData(groups[group], expanded[group])
            holder.itemView.setOnClickListener {
                val flat = holder.adapterPosition
                if (flat != RecyclerView.NO_POSITION) toggle(positionOf(flat).first, flat)
            }
        } else if (holder is ChildViewHolder) {
            holder.bindData(groups[group].items[child])
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBooleanArray(STATE_EXPANDED, expanded)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        val state = savedInstanceState.getBooleanArray(STATE_EXPANDED) ?: return
        // A state saved for another list of questions does not apply to this one.
        if (state.size != groups.size) return
        expanded = state.copyOf()
        notifyDataSetChanged()
    }

    /**
     * Opens or closes the question at flatPosition, inserting or removing its answer rows below it.
     */
    private fun toggle(group: Int, flatPosition: Int) {
        val childCount = groups[group].items.size
        expanded[group] = !expanded[group]
        notifyItemChanged(flatPosition)
        if (expanded[group]) {
            notifyItemRangeInserted(flatPosition + 1, childCount)
        } else {
            notifyItemRangeRemoved(flatPosition + 1, childCount)
        }
    }

    /**
     * Maps a row of the list to (question index, answer index); the answer index is -1 on a
     * question row.
     */
    private fun positionOf(position: Int): Pair<Int, Int> {
        var flat = position
        for (i in groups.indices) {
            if (flat == 0) return Pair(i, -1)
            flat--
            if (expanded[i]) {
                val size = groups[i].items.size
                if (flat < size) return Pair(i, flat)
                flat -= size
            }
        }
        throw IndexOutOfBoundsException("No FAQ row at $position")
    }

    class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.imgFaqQuestionIcon)
        private val title: TextView = itemView.findViewById(R.id.tvFaqQuestion)
        private val indicator: TextView = itemView.findViewById(R.id.tvFaqIndicator)

        fun bindData(genre: Genre, isExpanded: Boolean) {
            title.text = genre.title
            if (genre.iconResId != 0) {
                icon.setImageResource(genre.iconResId)
                icon.visibility = View.VISIBLE
            } else {
                icon.visibility = View.GONE
            }
            indicator.setText(if (isExpanded) R.string.faq_indicator_open else R.string.faq_indicator_closed)
        }
    }

    class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val answer: TextView = itemView.findViewById(R.id.tvFaqAnswer)

        fun bindData(artist: Artist) {
            // Answers may carry HTML markup, as the other pages of the service do.
            answer.text = HtmlUtil.getInstance().textFromHtml(artist.name)
        }
    }

    private companion object {
        const val STATE_EXPANDED = "faq_expanded_questions"
    }
}
