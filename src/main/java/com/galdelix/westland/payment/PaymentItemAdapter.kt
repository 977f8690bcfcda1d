/*
 * Shows payment records in a list, one row per PayItemData, each inflated from item_payment_sub
 * and filled in by PaymentViewHolder. The list reference held in mListData is what getItemCount
 * and onBindViewHolder both read, so setData replaces it and then asks for a full rebind.
 */
package com.galdelix.westland.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.R
import com.galdelix.westland.model.PayItemData
import com.galdelix.westland.myaccount.ChildData

class PaymentItemAdapter(var mListData: ArrayList<PayItemData> ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    interface setOnItemClickListener{
        fun itemClick(mPosition: Int, mData: ChildData)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view:View = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_sub,parent,false)

        return PaymentViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    /**
     * Swaps in the caller's list itself rather than a copy and redraws every row; later changes to
     * that list show only after another notify call.
     */
    fun setData(mDataList : ArrayList<PayItemData>)
    {
        mListData = mDataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       (holder as PaymentViewHolder).bindData(mListData[position])

    }



    class PaymentViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        /**
         * Each lookup uses a safe call, so a layout without one of these ids skips that field
         * instead of throwing.
         */
        fun bindData(mData: PayItemData) {
                itemView.findViewById<TextView>(R.id.tvTitlePayments)?.text = mData.student_name + " ("+mData.student_code + ")"
                itemView.findViewById<TextView>(R.id.tvClass)?.text = mData.class_name

                itemView.findViewById<TextView>(R.id.tvpayment_date)?.text = mData.payment_date

                // A null, empty or whitespace-only amount such as " " hides the field; setting
                // GONE here matters because a recycled row may still be VISIBLE from its previous
                // item.
                if(!mData.amount.isNullOrBlank()){
                    itemView.findViewById<TextView>(R.id.tvamount)?.text = ""+mData.amount
                    itemView.findViewById<TextView>(R.id.tvamount)?.visibility= View.VISIBLE
                }else{
                    itemView.findViewById<TextView>(R.id.tvamount)?.visibility= View.GONE
                }

        }

    }
}
