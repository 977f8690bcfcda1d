/*
 * Renders the children list, where each entry is either a profile header or a child row, chosen by
 * the entry's statusHeader flag. getItemViewType maps that flag to a view type, onCreateViewHolder
 * inflates the header or child layout for it, and onBindViewHolder calls the matching bind method
 * on the shared ViewHolder class. The adapter keeps the list it was given and refills it in place
 * through updateData. Header rows read the logged-in user from PreferenceManager, while child rows
 * show the student fields with Glide and forward clicks to the listener.
 */
package com.galdelix.westland.child

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.R
import com.galdelix.westland.login.User
import com.galdelix.westland.myaccount.ChildrendModelRespone
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

class ChildAdapter(var context: Context, var mDataList: ArrayList<ChildrendModelRespone.Lists>, val listener: (ChildrendModelRespone.Lists) -> Unit) :
    RecyclerView.Adapter<ChildAdapter.ViewHolder>() {

    //Variable for header
    protected var isHeader = false
    private val itemType = 1
    private var itemHeaderType = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any viewType other than 1 gets the header layout, which covers the 0 returned for header
        // entries.
        if (viewType == itemType) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_child, parent, false)
            return ViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_header_profile, parent, false)
            return ViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return this.mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A statusHeader of false gives 1 (child row), and true gives 0 (header row).
        return if (!mDataList[position].statusHeader) itemType else itemHeaderType
    }

    // on Update
    fun updateData(viewModels: List<ChildrendModelRespone.Lists>) {
        // Clearing and refilling keeps the same list instance the activity passed in.
        // notifyDataSetChanged then redraws every row, since no change is computed per item.
        this.mDataList.clear()
        this.mDataList.addAll(viewModels)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if (!item.statusHeader)
            holder.bind(listener)
        else holder.bindHeader()

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(listener: (ChildrendModelRespone.Lists) -> Unit) {
            // Empty fields fall back to the unknowString resource. For example, a class of "5A"
            // shows as "Class: 5A", and an empty class shows the fallback text.
            itemView.findViewById<TextView>(R.id.mStudentTitle)?.text =
                if (mDataList[adapterPosition].studentName != "")
                    "Name: " + mDataList[adapterPosition].studentName
                else context.resources.getString(R.string.unknowString)
            itemView.findViewById<TextView>(R.id.mStudentId)?.text =
                if (mDataList[adapterPosition].studentCardID != "") "ID: " + mDataList[adapterPosition].studentCardID else context.resources.getString(
                    R.string.unknowString
                )
            itemView.findViewById<TextView>(R.id.mStudentClass)?.text =
                if (mDataList[adapterPosition].studentClass != "") "Class: " + mDataList[adapterPosition].studentClass else context.resources.getString(
                    R.string.unknowString
                )
            Glide.with(context).load(mDataList[adapterPosition].studentProfilUrl)
                .into(itemView.findViewById<ImageView>(R.id.profile_image))
            // The position is read when the click happens, not when the row was bound, so the
            // listener gets the entry at the row's current adapter position.
            itemView.setOnClickListener {
                listener(mDataList[adapterPosition])
            }
            if (isHeader) {
                itemView?.findViewById<ImageView>(R.id.gallery_id)?.visibility = View.VISIBLE
            }
        }

        fun bindHeader() {
            isHeader = true
            // The saved login object is cast directly to User, so the header needs login data
            // stored under KEY_LOGIN_DATA.
            val user = PreferenceManager.getInstance(itemView?.context)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) as User
            itemView.findViewById<TextView>(R.id.tvTitleProfile)?.let { tvTitle ->
                tvTitle.text =
                    if (user.user_info.username != "") user.user_info.username else "Unknow"
            }
            Glide
                .with(context)
                .load(user.user_info.image)
                .error(R.drawable.im_error)
                .into(itemView.findViewById<CircleImageView>(R.id.imAccountProfile))

        }

    }

    //Get Item
    fun getItem(position: Int) = mDataList.get(position)
}
