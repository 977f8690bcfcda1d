/*
 * Lists PaymentItem groups. Each row shows the group's paymentType as a title and a nested
 * RecyclerView of its data entries through PaymentItemAdapter. setData swaps in a whole new list
 * and redraws every row.
 */
package com.galdelix.westland.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.model.PaymentItem
import com.galdelix.westland.myaccount.ChildData

class PaymentAdapter(
    var context: Context,
    var mListData: ArrayList<PaymentItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PaymentViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_payment, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mListData?.size ?: 0
    }

    fun setData(mDataList: ArrayList<PaymentItem>) {
        mListData = mDataList
        notifyDataSetChanged()
    }


    /**
     * Every row uses one layout, so each holder is a PaymentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PaymentViewHolder).bindData(mListData?.get(position)!!)
    }

    class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(mData: PaymentItem) {
            /**
             *** display data if only contain data array*
             */

            if ((mData.data?.size ?: 0) > 0) {
                // Groups whose data is null or empty take the else branch. For example, two
                // entries show the title and a two-row nested list, while zero entries hide the
                // title and clear the nested list.
                itemView?.findViewById<TextView?>(R.id.tvTitlePayment)?.visibility = View.VISIBLE
                itemView?.findViewById<TextView?>(R.id.tvTitlePayment)?.text = mData.paymentType
                /**
                 * set adapter item payment
                 */
                val mLayoutManager =
                    LinearLayoutManager(itemView?.context)
                // A new LinearLayoutManager and PaymentItemAdapter are made on every bind, since a
                // recycled holder may still carry another group's list.
                itemView?.findViewById<RecyclerView?>(R.id.rcPaymentItem)?.layoutManager =
                    mLayoutManager
                itemView?.findViewById<RecyclerView?>(R.id.rcPaymentItem)?.adapter =
                    PaymentItemAdapter(mData.data)

            } else {
                // Holders are reused, so without this branch a recycled row would keep the
                // previous group's title and nested list.
                itemView?.findViewById<TextView?>(R.id.tvTitlePayment)?.visibility = View.GONE
                itemView?.findViewById<RecyclerView?>(R.id.rcPaymentItem)?.adapter = null
            }


        }
    }


    interface setOnItemClickListener {
        fun itemClick(mPosition: Int, mData: ChildData)
    }


}
