/*
 * Lists teacher contacts in a RecyclerView, one row per TeacherContactData. Each row shows the
 * teacher's photo through Glide and the subject. It also shows one tappable entry per phone
 * number, which opens the dialer, and a badge for the message count. The send and reply buttons
 * pass the row's teacher to the setOnItemClickListener given to the constructor, so the screen
 * that owns the adapter decides what they do. setData swaps in a new list and redraws the rows.
 */
package com.galdelix.westland.teacher_contact

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.bumptech.glide.Glide

class ContactTeacherAdapter(
    var context: Context,
    var mDataLists: ArrayList<TeacherContactData> = ArrayList<TeacherContactData>(),
    var mOnItemClickListener: setOnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_teacher, parent, false)
        // Every row uses this one view type, which is why onBindViewHolder can cast each holder to
        // QzuizeViewHolder.
        return QzuizeViewHolder(layoutView)
    }

    override fun getItemCount(): Int {
        return  mDataLists.size
    }

    /**
     * The list passed in becomes the backing list itself. notifyDataSetChanged then rebinds all
     * rows, since no change per item is worked out.
     */
    fun  setData( mDataList: ArrayList<TeacherContactData>){
        mDataLists = mDataList
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QzuizeViewHolder).bindData( mOnItemClickListener, context,mDataLists[position])

    }

    class QzuizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      var phoneSring=""
      /**
       * Holds the phone count of the teacher bound last and is set again on every bind.
       */
      var len=0

      fun  bindData(mListenter: setOnItemClickListener , context : Context ,teacher: TeacherContactData){
          val requestOptions = itemView.let { Glide.with(it?.context).load(teacher.imgae.toString())}
          // If the image fails to load, Glide shows the contact_teacher drawable instead.
          requestOptions?.error(R.drawable.contact_teacher)?.into(itemView?.findViewById<ImageView>(R.id.imgCampuse))
          itemView?.findViewById<TextView>(R.id.tvtitle_campuse)?.text =  teacher.subject.toString()

          // A null phone list counts as zero numbers. Old number entries and the badge are cleared
          // first, because a recycled row keeps the views of the row it showed before.
          len=teacher.phone?.size?:0

          // One slot per number, so a teacher with two phones gets two entries and one with none
          // gets an empty row area.
          val tv = arrayOfNulls<TextView>(len)
          val ll = itemView?.findViewById<LinearLayout>(com.school.westland.R.id.tvCampuseDescription) as LinearLayout
          ll.removeAllViews()
          // one tappable dial entry per phone number
          for (i in 0 until len) {
              tv[i] = TextView(context)
              tv[i]?.text = teacher.phone!![i]
              tv[i]?.setPadding(0,0,10,0)
              tv[i]?.setTextColor(Color.parseColor("#FF000000"))
              ll.addView(tv[i])
              tv[i]?.setOnClickListener {
                  // The number is read again at tap time, and a null or blank entry does nothing
                  // when tapped.
                  if (!teacher.phone!![i].isNullOrBlank()) {
                      val intent = Intent(Intent.ACTION_DIAL)
                      intent.data = Uri.parse("tel:" + teacher.phone!![i])
                      // resolveActivity returns null when no installed app handles ACTION_DIAL;
                      // startActivity is then skipped.
                      if (intent.resolveActivity(itemView.context?.packageManager) != null) {
                          itemView.context?.startActivity(intent)
                      }
                      Toast.makeText(itemView.context, "", Toast.LENGTH_SHORT).show()
                  }
              }
          }
              itemView.findViewById<TextView>(R.id.tvAlertCout).visibility = View.GONE
              if (!teacher.message.isNullOrBlank()) {
                  // Worked cases: a null or blank message leaves the badge hidden and its text
                  // unchanged; "0" sets the text but keeps the badge hidden; "5" shows the badge
                  // with 5.
                  if(teacher.message!="0") {
                      itemView.findViewById<TextView>(R.id.tvAlertCout).visibility = View.VISIBLE
                  }

                  itemView?.findViewById<TextView>(R.id.tvAlertCout)?.text = teacher.message
              }

              itemView?.findViewById<TextView>(R.id.btnSenTo)?.setOnClickListener {
                  // adapterPosition is read when the button is tapped, not when the row is bound,
                  // so it follows the row if the list has shifted; RecyclerView gives NO_POSITION
                  // (-1) while the row is being removed.
                  mListenter.itemClick(teacher, adapterPosition)
              }
              itemView?.findViewById<TextView>(R.id.btnReply)?.setOnClickListener {
                  mListenter.itemClickReply(teacher)
              }

          }


    }

    /**
     * The owner of the adapter implements this. The send button calls itemClick with the teacher
     * and the row's position, and the reply button calls itemClickReply with the teacher only.
     */
    interface setOnItemClickListener {
        fun itemClick(teacher: TeacherContactData, pos: Int)
        fun itemClickReply(teacher: TeacherContactData)
    }


}
