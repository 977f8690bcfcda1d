/*
 * Binds the balance list to two kinds of row. Position 0 uses the header layout, showing the total
 * and currency, and every other position uses the item layout, showing one student's name, card
 * number, balance and class. The first element is therefore taken as the total row, which
 * BalanceActivity inserts before calling setData. Tapping an item row passes its BalanceProperty
 * to listener, and the header has no click handling.
 */
package com.galdelix.westland.balance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.R

import kotlinx.android.synthetic.main.item_balance.view.*
import kotlinx.android.synthetic.main.item_header_balance.view.*

class BalanceAdapter(var context: Context, var mDataLists: ArrayList<BalanceRequestModel.BalanceProperty>
                     , val listener: (BalanceRequestModel.BalanceProperty) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    // This is the view type for position 0, and it must differ from itemList's 1 so that creating
    // and binding can tell the two kinds apart.
    var headerView : Int = 0
        private set
    val itemList = 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       // Any type other than headerView gets the item layout.
       return if (viewType != headerView) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_balance, parent, false)
                ViewHolder(view)
       }else{
           val view = LayoutInflater.from(parent.context).inflate(R.layout.item_header_balance, parent, false)
           HeaderViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return mDataLists.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerView else itemList

    }
    // The passed list is kept by reference and all rows are redrawn, so later changes to that list
    // appear on the next bind.
    fun setData(mDataList: ArrayList<BalanceRequestModel.BalanceProperty>){
        this.mDataLists = mDataList
        notifyDataSetChanged()
    }

    // The casts depend on getItemViewType: itemList rows were created as ViewHolder, and all other
    // rows as HeaderViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == itemList) {
            (holder as ViewHolder).bindData(mDataLists[position],listener)
        }else {
            (holder as HeaderViewHolder).bindData(mDataLists[position])
        }
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bindData(mData: BalanceRequestModel.BalanceProperty,listener:(BalanceRequestModel.BalanceProperty) -> Unit) {
            itemView.mAccountType?.text = mData.student_name_kh+"("+mData.student_name+")"
            itemView.mAccountNumber?.text = mData.card_number.toString()
            itemView.mAcountBalance?.text = mData.balance+" "+mData.currency
            itemView.mPaymentDate?.text = " "+mData.class_name
            itemView.setOnClickListener {
                listener(mData)
            }

        }
    }
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bindData(mData: BalanceRequestModel.BalanceProperty) {
            itemView.tvTotalCurrency?.text = "Total in "+ mData.currency
            // Amount and currency are joined with no separator, so a balance of 12.50 with
            // currency USD shows as 12.50USD.
            itemView.tvTotalAmount?.text = mData.balance+mData.currency
        }

    }
}
