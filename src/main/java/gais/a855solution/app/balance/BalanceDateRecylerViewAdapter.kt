/*
 * Lists balance entries grouped by date: each outer row shows a date and holds a nested
 * RecyclerView of that date's transactions, built with BalanceHistoryItemRecylerViewAdapter. The
 * single listener given here is passed down to every nested adapter, so a tap on any transaction
 * reaches it. onSetDataList swaps the whole outer list and redraws every row.
 */
package gais.a855solution.app.balance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.balance.BalanceTransationRequestModel.BalanceData
import com.galdelix.westland.balance.BalanceTransationRequestModel.BalanceTansactionHistory
import com.school.westland.R

class BalanceDateRecylerViewAdapter(
    var mDataList: ArrayList<BalanceData>,
    val listener: (BalanceTansactionHistory) -> Unit
) :RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private val VIEW_ITEM_LIST by lazy { 0 }
    private val VIEW_ITEM_LOADING by lazy {1}

    class DateViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        /**
         * Runs on every bind, including when a recycled row is reused for another date, so the
         * nested list is rebuilt each time rather than updated.
         */
        fun bindData(
            mBalanceData: BalanceData,
            listener: (BalanceTansactionHistory) -> Unit
        ) {
            itemView?.let {
                it.findViewById<TextView>(com.galdelix.westland.R.id.tvBalanceDate)?.let { tvDate ->
                    tvDate.text = mBalanceData.date
                }

            }

            setUpRecylerView(itemView.findViewById<RecyclerView>(com.galdelix.westland.R.id.rcItemDetail),mBalanceData.data,itemView.context,listener)
        }

        fun setUpRecylerView(
            rvView: RecyclerView,
            mDataListBalance: ArrayList<BalanceTansactionHistory>,
            mContext: Context,
            listener: (BalanceTansactionHistory) -> Unit
        ) {
            rvView.layoutManager = LinearLayoutManager(mContext)
            // Recycled rows keep their decorations, so adding one only when none exist stops
            // dividers piling up on each rebind.
            if (rvView.itemDecorationCount == 0)
                rvView.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
            // A new adapter per bind means the nested list holds exactly the transactions of the
            // date now shown.
            rvView.adapter = BalanceHistoryItemRecylerViewAdapter(
                mDataListBalance)
            {
                listener(it)
            }
            rvView.isNestedScrollingEnabled = false
        }
    }

    class ViewHolderLoading(itemView: View) :RecyclerView.ViewHolder(itemView)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Only a viewType of 1 inflates the loading layout; every other value gives a date row.
         */
        return if (viewType == VIEW_ITEM_LOADING){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.default_loading,parent,false)
            ViewHolderLoading(view)
        }
        else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_balance_date_history,parent,false)
            DateViewHolder(view)
        }

    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders carry no data and are left unbound.
        if (holder is DateViewHolder){
            holder.bindData(mDataList[position],listener)
        }
    }
    fun onSetDataList(mDataLists:ArrayList<BalanceData>){
        // Keeps the passed list itself as the backing list, and notifyDataSetChanged rebinds every
        // row because no finer change is reported.
        mDataList = mDataLists
        notifyDataSetChanged()
    }
}
