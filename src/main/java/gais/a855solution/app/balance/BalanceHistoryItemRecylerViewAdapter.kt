/*
 * Fills one row per balance transaction with the type label, the amount followed by its currency,
 * an amount colour that marks negatives, and an icon chosen by transaction_type_id. Each row hands
 * its transaction to the listener when tapped. The date adapter creates one of these adapters per
 * date row and gives it that date's transactions.
 */
package gais.a855solution.app.balance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.balance.BalanceTransationRequestModel.BalanceTansactionHistory
import com.school.westland.R

class BalanceHistoryItemRecylerViewAdapter(
    var mDataList: ArrayList<BalanceTansactionHistory>,
    val listener: (BalanceTansactionHistory) -> Unit
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class DateItemViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        /**
         * Runs on each bind, including for recycled rows, so values from a previously shown
         * transaction stay on screen unless they are overwritten here.
         */
        fun bindData(
            mBalanceTransaction: BalanceTansactionHistory,
            listener: (BalanceTansactionHistory) -> Unit
        ) {
            itemView?.let {
                it.findViewById<TextView>(com.galdelix.westland.R.id.tvCashType)?.let {
                    it.text = mBalanceTransaction.transaction_type
                }
            }
            // Colour, amount text and icon are set only when the amount has text. A null or blank
            // amount clears the amount text and the icon.
            if (mBalanceTransaction.amount?.isNullOrBlank() == false) {
                // A minus sign anywhere marks the amount negative, so "-5.00" is drawn in
                // color_read.
                if (mBalanceTransaction.amount?.contains("-") == true)
                    itemView?.let {view->
                        view.findViewById<TextView>(com.galdelix.westland.R.id.tvAmountCash)?.let {
                            it.setTextColor(itemView.context.resources.getColor(R.color.color_read))
                        }
                    }
                else // any other amount takes the layout's own colour, which the type label keeps
                    itemView.findViewById<TextView>(com.galdelix.westland.R.id.tvAmountCash)?.setTextColor(
                        itemView.findViewById<TextView>(com.galdelix.westland.R.id.tvCashType).textColors)

                itemView?.let { view ->
                    view.findViewById<TextView>(com.galdelix.westland.R.id.tvAmountCash)?.let {
                        // For an amount of "12.50" and a currency of "USD" the text reads "12.50
                        // USD".
                        it.text = "${mBalanceTransaction.amount} ${mBalanceTransaction.currency}"
                    }
                }

                // Ids 0, 1 and 2 pick the deposit, withdraw and paid icons; any other id matches
                // no branch and leaves the icon as it was.
                when (mBalanceTransaction.transaction_type_id) {
                    0 -> {//deposit
                        itemView?.let { view ->
                            view.findViewById<ImageView>(com.galdelix.westland.R.id.tvFontIcon)?.let {
                                it.setImageResource(R.drawable.ic_cash_in)
                            }
                        }

                    }

                    1 -> {//withdraw
                        itemView?.let { view ->
                            view.findViewById<ImageView>(com.galdelix.westland.R.id.tvFontIcon)?.let {
                                it.setImageResource(R.drawable.ic_cash_out)
                            }
                        }
                    }
                    2 -> {//paid
                        itemView?.let { view ->
                            view.findViewById<ImageView>(com.galdelix.westland.R.id.tvFontIcon)?.let {
                                it.setImageResource(R.drawable.ic_paid_amount)
                            }
                        }
                    }

                }

            } else {
                // Clearing here keeps a recycled row from showing the amount and icon of the
                // transaction it held before.
                itemView.findViewById<TextView>(com.galdelix.westland.R.id.tvAmountCash)?.text = ""
                itemView.findViewById<ImageView>(com.galdelix.westland.R.id.tvFontIcon)?.setImageDrawable(null)
            }
            // Setting the listener on each bind replaces the earlier one, so a reused row reports
            // the transaction it now shows.
            itemView?.setOnClickListener {
                listener(mBalanceTransaction)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only one layout is used, so viewType is ignored and every holder is a
        // DateItemViewHolder.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history_balance_layout,parent,false)
        return DateItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DateItemViewHolder){
            holder.bindData(mDataList[position],listener)
        }
    }
}
