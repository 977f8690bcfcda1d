/*
 * Shows payment method icons in a list and highlights the one marked as selected. Selection lives
 * in each model's isSelected flag: setSelected clears every flag, sets the one at pos and redraws
 * all rows, and each row picks its background from that flag when bound. A tap passes the row
 * position to the listener and then re-reads the flag, so a listener that calls setSelected
 * straight away gets the new background at once.
 */
package com.galdelix.westland.fragmentnextpayment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.model.PaymentMethodModel

class PaymentMethodAdapter(var mDataArray: ArrayList<PaymentMethodModel>, val listener: (Int) -> Unit) :
    RecyclerView.Adapter<PaymentMethodAdapter.SnapViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnapViewHolder {
        return SnapViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method_view, null)
        )
    }

    override fun getItemCount(): Int {
        return mDataArray.size
    }

    override fun onBindViewHolder(holder: SnapViewHolder, position: Int) {
        holder.onBindView(mDataArray[position], listener)
    }

    /**
     * For example, with 3 methods setSelected(1) leaves the flags false, true, false. An
     * out-of-range pos throws after the flags are cleared, and the exception is only printed, so
     * no flag is left set.
     */
    fun setSelected(pos: Int) {
        try {
            if (this.mDataArray.size > 0)
                for (i in this.mDataArray.indices)
                    this.mDataArray[i].isSelected = false
            this.mDataArray[pos].isSelected = true
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    class SnapViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var lastSelectedPosition: Int = 0

        fun onBindView(mData: PaymentMethodModel, listener: (Int) -> Unit) {
            itemView?.findViewById<ImageView>(R.id.imgIcon)?.setImageResource(mData.icon)
            var background = if (mData.isSelected) R.drawable.item_selected_background_payment_method else R.drawable.item_background_payment_method
            itemView?.findViewById<LinearLayout>(R.id.lnBackground)?.setBackgroundResource(background)
            itemView.setOnClickListener {
                lastSelectedPosition = adapterPosition
                listener(adapterPosition)
                background = if (mData.isSelected) R.drawable.item_selected_background_payment_method else R.drawable.item_background_payment_method
                itemView?.findViewById<LinearLayout>(R.id.lnBackground)?.setBackgroundResource(background)
            }
        }
    }
}
