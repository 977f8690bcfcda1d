/*
 * Supplies a RecyclerView with a fixed menu of seventeen rows, each showing an icon, a title and
 * an optional count badge taken from an ItemModel. updateDataAdapter rebuilds the whole list and
 * reads two of the counts from the database through DatabaseInitializer.GetCountNotification.
 * updateNotification later rewrites four counts in place by index, so it needs the list that
 * updateDataAdapter builds. Binding goes through ViewHolderStudentClass.binData, which fills the
 * row views and passes the tapped row's position to the listener. The item list is the same object
 * the caller passed in, and both update methods redraw every row with notifyDataSetChanged.
 */
package com.galdelix.westland.more

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.database.AppDatabase
import com.galdelix.westland.database.DatabaseInitializer

@Suppress("UNUSED_PARAMETER")
class MoreAdapter(var context: Context, var itemList: ArrayList<ItemModel>, val listener: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing parent with false takes layout params from the RecyclerView without attaching
        // the view, since the RecyclerView adds the row itself.
        return ViewHolderStudentClass(LayoutInflater.from(parent.context).inflate(R.layout.item_more, parent, false))
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemView != null) {
            // The cast holds because onCreateViewHolder only ever creates ViewHolderStudentClass.
            val viewHolder = holder as ViewHolderStudentClass
            val dataAtPosition: ItemModel = itemList[position]
            viewHolder.binData(dataAtPosition, listener)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDataAdapter() {
        // Every row keeps a fixed position from 0 to 16 because updateNotification writes badge
        // counts by index. Reordering these adds would move those counts onto other rows. The
        // clear also empties the list passed to the constructor, since the adapter holds that same
        // reference.
        itemList.clear()
        var model : ItemModel = ItemModel()
        model.count=0
        model.icon=R.drawable.icon_account
        model.title=context.getString(R.string.myaccount)
        itemList.add(0,model)
        // The count comes back as a string and is parsed with toInt, so a non-numeric value throws
        // NumberFormatException. That exception leaves the cleared list holding only the rows
        // added before it.
        var NotificationCount:String = DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(context),"7")
        model = ItemModel()
        model.count=NotificationCount.toInt()
        model.icon=R.drawable.ic_chatting
        model.title=context.getString(R.string.record_card)
        itemList.add(1,model)
        model = ItemModel()
        model.count=0
        model.icon=R.drawable.ic_e_learning
        model.title=context.getString(R.string.e_learning)
        itemList.add(2,model)
        // The variable is reused for category "1", whose count feeds the announcement row at index
        // 3.
        NotificationCount= DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(context),"1")
        model = ItemModel()
        model.count= NotificationCount.toInt()
        model.icon=R.drawable.icon_announcement
        model.title=context.getString(R.string.stringannouncement)
        itemList.add(3,model)
        model = ItemModel()
        model.count=0
        model.icon=R.drawable.icon_payment
        model.title=context.getString(R.string.payment)
        itemList.add(4,model)
        model = ItemModel()
        model.count=0
        model.icon=R.drawable.schedule
        model.title=context.getString(R.string.schedule)
        itemList.add(5,model)
        model = ItemModel()
        model.count=0
        model.icon=R.drawable.feedback
        model.title=context.getString(R.string.school_contact)
        itemList.add(6,model)
        model = ItemModel()
        model.count=0
        model.icon=R.drawable.contact_teacher
        model.title=context.getString(R.string.contact_teacher)
        itemList.add(7,model)
        model = ItemModel()
        model.count=0
        model.icon=R.drawable.ic_clock
        model.title=context.getString(R.string.class_acticity)
        itemList.add(8,model)
        model = ItemModel()
        model.count=0
        model.icon=R.drawable.change_password
        model.title=context.getString(R.string.change_password)
        itemList.add(9,model)
        model = ItemModel()
        model.count=0
        model.icon=R.drawable.icon_balance
        model.title=context.getString(R.string.balance_toolbar)
        itemList.add(10,model)
        model = ItemModel()
        model.count=0
        model.icon=R.drawable.icon_record_score
        model.title=context.getString(R.string.record_score)
        itemList.add(11,model)
        model = ItemModel()
        model.count=0
        model.icon=R.drawable.icon_eating_report
        model.title=context.getString(R.string.eating_report)
        itemList.add(12,model)
        model = ItemModel()
        model.count=0
        model.icon=R.drawable.icon_exam_schedule
        model.title=context.getString(R.string.toolabr_exam_schedule)
        itemList.add(13,model)
        model = ItemModel()
        model.count=0
        model.icon=R.drawable.icon_food_schedule
        model.title=context.getString(R.string.food_schedule)
        itemList.add(14,model)
        model = ItemModel()
        model.count=0
        model.icon=R.drawable.icon_qr_code
        model.title=context.getString(R.string.toolbar_qr_code)
        itemList.add(15,model)
        model = ItemModel()
        model.count=0
        model.icon=R.drawable.icon_change_pin
        model.title=context.getString(R.string.change_pin)
        itemList.add(16,model)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateNotification(context: Context) {

        // The context parameter shadows the adapter's context property, so the database is looked
        // up from the caller's context.
        val NotificationCount:String = DatabaseInitializer.GetCountNotification(
            AppDatabase.getAppDatabase(context),"1")

        val RecordCardNotificationCount:String = DatabaseInitializer.GetCountNotification(
            AppDatabase.getAppDatabase(context),"7")

        val SchoolCountNotification:String = DatabaseInitializer.GetCountNotification(
            AppDatabase.getAppDatabase(context),"9")

        val PaymentCountNotification:String= DatabaseInitializer.GetCountNotification(
            AppDatabase.getAppDatabase(context),"4")

        // Category codes map to rows as "7" to 1, "1" to 3, "4" to 4 and "9" to 7. For example, if
        // category "4" returns "2", the payment row shows a badge of 2. Index 7 needs at least
        // eight rows, or the call throws IndexOutOfBoundsException.
        itemList[1].count= RecordCardNotificationCount.toInt()
        itemList[3].count= NotificationCount.toInt()
        itemList[4].count= PaymentCountNotification.toInt()
        itemList[7].count= SchoolCountNotification.toInt()

        // Every row is redrawn even though only four counts change.
        notifyDataSetChanged()
    }

    /**
     * The view is force-unwrapped, so a null view throws NullPointerException when the holder is
     * constructed.
     */
    class ViewHolderStudentClass(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

        fun binData(mData: ItemModel, listener: (Int) -> Unit) {

            itemView?.run { findViewById<ImageView>(R.id.mLawImageViewIm)?.setImageResource(mData.icon) }
            itemView?.run { findViewById<TextView>(R.id.LawTitleTextView)?.text = mData.title }

            // Only a positive count shows the badge, so zero and negative values both hide it. For
            // example, a count of 3 shows "3", and a count of 0 takes the else branch.
            if (mData.count > 0){
                itemView.findViewById<RelativeLayout>(R.id.mBackgoundNotification).visibility=View.VISIBLE
                itemView.findViewById<TextView>(R.id.mNumberNotificationTextView).text=mData.count.toString()
            } else {
                // recycled rows must not keep an earlier badge
                itemView.findViewById<RelativeLayout>(R.id.mBackgoundNotification).visibility=View.GONE
            }

            // setOnClickListener replaces any listener left from an earlier bind, so rebinding a
            // recycled row does not stack handlers.
            itemView?.findViewById<RelativeLayout>(R.id.mSelectedListener)?.setOnClickListener{
                // adapterPosition is read when the tap happens, not at bind time, so it follows
                // moves. It can be RecyclerView.NO_POSITION (-1) if the row has just been removed.
                listener(adapterPosition)
            }
        }
    }
}
