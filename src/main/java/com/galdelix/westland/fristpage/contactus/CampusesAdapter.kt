/*
 * Shows a list of campus contact entries in a RecyclerView. onCreateViewHolder inflates
 * item_campuse rows, and onBindViewHolder takes the entry at the row's position and hands it to
 * CampusesViewHolder.bindData, which fills the image and text views. setData swaps in a new list
 * and redraws every row.
 */
package com.galdelix.westland.fristpage.contactus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.myaccount.ChildData
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_campuse.view.*

class CampusesAdapter(var context: Context, var mListData: ArrayList<ContactRequestModel.ContactData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    interface setOnItemClickListener {
        fun itemClick(mPosition: Int, mData: ChildData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val converTView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_campuse, parent, false)
        return CampusesViewHolder(converTView)
    }

    override fun getItemCount(): Int = mListData.size

    // Replaces the list reference rather than copying it; notifyDataSetChanged makes the
    // RecyclerView rebind all visible rows from the new list.
    fun setData(mDataList: ArrayList<ContactRequestModel.ContactData>) {
        mListData = mDataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a CampusesViewHolder.
        val mHolder = holder as CampusesViewHolder
        val mData = mListData[position]
        mHolder.bindData(mData)
    }

    class CampusesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(mData: ContactRequestModel.ContactData) {
            // If img_path fails to load, Glide shows im_error in its place.
            Glide.with(itemView.context)
                    .load(mData.img_path)
                    .error(R.drawable.im_error)
                    .into(itemView.imgCampuse)

            itemView.tvtitle_campuse.text = mData.campus
            // For tel 123 this starts with "Tel:123", then puts E-mail and Address each on a new
            // line.
            itemView.tvCampuseDescription.text = "Tel:" + mData.tel + " \n E-mail:" + mData.email + " \n Address:" + mData.address
        }
    }
}
