/*
 * Renders each campus as a row with its name and a labelled phone number, and sends taps on the
 * row's button to the listener given at construction. setData swaps in a whole new list and
 * redraws every row, and getItemCount follows that list.
 */
package com.galdelix.westland.school_contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import java.util.ArrayList

class SchoolContactAdapter (var context: Context, 
                            var mDataLists: ArrayList<SchoolDataList> = arrayListOf(), 
                            var SetOnItemClickListener:setOnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every row uses the same campus layout, so onBindViewHolder can cast any holder to
        // QzuizeViewHolder.
        return QzuizeViewHolder(inflater.inflate(R.layout.item_campus, parent, false))
    }
    override fun getItemCount(): Int {
        return mDataLists.size
    }

    fun setData(mDataList: ArrayList<SchoolDataList>) {
        // Keeps a reference to the caller's list without copying it, then redraws all rows.
        this.mDataLists = mDataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as SchoolContactAdapter.QzuizeViewHolder).bindData(SetOnItemClickListener,mDataLists[position])
    }
    class QzuizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(mListenter: setOnItemClickListener, dataSchoolContact: SchoolDataList){
            itemView.findViewById<TextView>(R.id.tvtitle_campuse)?.text = dataSchoolContact.name
            itemView.findViewById<TextView>(R.id.tvCampuseDescription)?.text =
                "${itemView.context.getString(R.string.school_contact_number)}:${dataSchoolContact.phone}"
            // A new listener is set on each bind, so a recycled row reports the campus it
            // currently shows.
            itemView.findViewById<TextView>(R.id.btnClickHere).setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    mListenter.itemClick(dataSchoolContact)
                }
            })
        }
    }

    /**
     * SchoolCampusActivity implements this to open feedback for the tapped campus.
     */
    interface setOnItemClickListener{
        fun itemClick(campus: SchoolDataList)
    }
}
