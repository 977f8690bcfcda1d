/*
 * Feeds a RecyclerView with a profile header at position 0 and child rows after it, with
 * onCreateViewHolder and onBindViewHolder branching on the type that getItemViewType picks. Child
 * rows show fields from ChildData and report taps to the supplied listener. The header reads the
 * saved login User from PreferenceManager to show the account image and family code. setData swaps
 * the backing list and redraws all rows.
 */
package com.galdelix.westland.myaccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.R
import com.galdelix.westland.login.User
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

class MemberAdapter(
    var context: Context,
    var mChildData: ArrayList<ChildData>,
    var mSetOnItemClickListener: setOnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    /**
     * View-type codes; onCreateViewHolder treats any value other than headerView as a child row.
     */
    val headerView =0
    val itemList =1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType !=headerView){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_child,parent,false)
            ChildViewHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_header_profile,parent,false)
            HeaderProfileViewHolder(view)
        }
    }

    /**
     * The count equals the list size, so the header takes position 0 and rows map one-to-one to
     * list indices. A list of three yields the header plus the children at indices 1 and 2, and an
     * empty list shows nothing, not even the header.
     */
    override fun getItemCount(): Int {
        return mChildData.size
    }

    override fun getItemViewType(position: Int): Int {

        return if(position ==0){
            headerView
        }else{
            itemList
        }
    }

    /**
     * Keeps a reference to the given list rather than a copy and redraws every row, so later
     * changes to that list appear only after another notify call.
     */
    fun setData(mDataList :ArrayList<ChildData>){

        mChildData =mDataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The casts rely on getItemViewType and onCreateViewHolder agreeing on which holder each
        // type gets.
        return if (holder.itemViewType ==itemList){
            val holder =holder as ChildViewHolder
            val data =mChildData[position]
            holder.bindData(data,mSetOnItemClickListener)
        }else{
            val holder =holder as HeaderProfileViewHolder
            holder.bindData()
        }

    }

    interface setOnItemClickListener{
        fun itemClick(mPosition :Int)
    }

    class ChildViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        fun bindData(mData :ChildData,mOnItemClickListener: setOnItemClickListener){

            if(!mData.studentProfilUrl.isNullOrBlank()) {

                val request = Glide.with(itemView.context).load(mData.studentProfilUrl)
                request.into(itemView.findViewById<ImageView>(R.id.imProfile))
            }

            // The safe calls skip any TextView that the inflated layout lacks.
            itemView.findViewById<TextView>(R.id.mStudentTitle)?.text=mData.studentName
            itemView.findViewById<TextView>(R.id.mStudentId)?.text = mData.studentCardID
            itemView.findViewById<TextView>(R.id.mStudentClass)?.text = mData.studentClass

            // adapterPosition is read when the tap happens, so it reflects moves since binding;
            // RecyclerView reports NO_POSITION (-1) if the row has left the adapter.
            itemView.setOnClickListener {
                mOnItemClickListener.itemClick(adapterPosition)
            }
        }
    }

    class HeaderProfileViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        fun bindData(){

            // Starting at an empty string means no image request is made when no user is saved.
            var data: String? = ""
            val familyCode: String?
            if( PreferenceManager.getInstance(itemView.context)
                    .getSavedObjectFromPreference(
                            Constance.KEY_LOGIN_DATA,
                            User::class.java
                    ) !=null){
                data = PreferenceManager.getInstance(itemView.context)
                    .getSavedObjectFromPreference(
                        Constance.KEY_LOGIN_DATA,
                        User::class.java
                    ).user_info.image
                familyCode = PreferenceManager.getInstance(itemView.context)
                    .getSavedObjectFromPreference(
                        Constance.KEY_LOGIN_DATA,
                        User::class.java
                    ).user_info.family_code
            }else{
                familyCode = ""
            }
            if(!data.isNullOrBlank()) {

                val request = Glide.with(itemView.context).load(data)
                request.into(itemView.findViewById<CircleImageView>(R.id.imAccountProfile))
            }

            // Builds the title from the family code: a code of "F12" gives "ID:F12", and with no
            // saved user it reads just "ID:".
            itemView.findViewById<TextView>(R.id.tvTitleProfile)?.text = "ID:"+familyCode

        }
    }
}
