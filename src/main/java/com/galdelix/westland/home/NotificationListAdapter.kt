/*
 * Shows the notifications as cards in a RecyclerView and reports a tapped card, with its adapter
 * position, through onClickItem. updateData swaps in a new list and redraws every row. Each bind
 * sets either the read or the unread style in full, so a recycled card never keeps the colours of
 * the notification it showed before.
 */
package com.galdelix.westland.home

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.model.NotificationAllResponse.Notification

/**
 * One card per notification. Unread cards are tinted with bold text; read ones are white with
 * normal dark grey text, the same look the list gives a card once it is marked read.
 */
class NotificationListAdapter(
    var context: Context,
    var mDataList: ArrayList<Notification>,
    val listener: onClickItem
) : RecyclerView.Adapter<NotificationListAdapter.ViewHolder>() {

    /**
     * Implemented by the screen that hosts the list; it receives the tapped notification and the
     * row it sits in.
     */
    interface onClickItem {
        fun onClick(notification: Notification, postion: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_notification_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws every row because the rows may
     * differ in count and content.
     */
    fun updateData(mDataLists: ArrayList<Notification>) {
        mDataList = mDataLists
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(mDataList[position], listener)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(mData: Notification, listener: onClickItem) {
            val card = itemView.findViewById<CardView>(R.id.card_view)
            val title = itemView.findViewById<TextView>(R.id.tvNotificationTitle)
            val description = itemView.findViewById<TextView>(R.id.tvDescription)
            val date = itemView.findViewById<TextView>(R.id.tvDateNotification)
            title.text = mData.title
            description.text = mData.description
            date.text = mData.date

            val textViews = arrayOf(title, description, date)
            // Only isRead == 1 counts as read; 0 or any other value gets the tinted, bold unread
            // style.
            if (mData.isRead == 1) {
                card.setCardBackgroundColor(Color.WHITE)
                for (tv in textViews) {
                    tv.setTextColor(Color.DKGRAY)
                    tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            } else {
                card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.home_notification_unread))
                for (tv in textViews) {
                    tv.setTextColor(Color.BLACK)
                    tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
            // adapterPosition is read when the tap happens, so the position passed on stays
            // current after rows above are inserted or removed; it is NO_POSITION (-1) while the
            // row is being removed.
            itemView.setOnClickListener { listener.onClick(mData, adapterPosition) }
        }
    }
}
