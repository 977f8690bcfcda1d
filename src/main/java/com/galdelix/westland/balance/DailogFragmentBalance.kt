/*
 * Shows the details of one balance transaction in a dialog without a title. The transaction entry
 * arrives as a Serializable argument under "data" in onCreate, and onCreateView inflates the
 * layout and makes the back icon dismiss the dialog. Once the activity exists, a network check
 * decides whether to post the entry's transaction_id to the detail endpoint or show a toast. A
 * successful reply fills the text views, reveals the content container and hides the progress bar.
 */
package com.galdelix.westland.balance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.HtmlUtil
import com.galdelix.westland.utils.isNetworkConnected
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

class DailogFragmentBalance : DialogFragment() {
    /**
     * Set in onCreate and read when the request is built, so it must be initialized before
     * onRequestDataServer runs.
     */
    lateinit var mTransaction: BalanceTransationRequestModel.BalanceTansactionHistory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast throws if the arguments lack a BalanceTansactionHistory under "data",
        // so the caller must supply one.
        mTransaction =arguments?.getSerializable("data")
                as BalanceTransationRequestModel.BalanceTansactionHistory;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        var mRootView: View? = inflater.inflate(R.layout.dailog_fragment_layout, container, false)

        // Runs before the dialog gets its content view, which is when a window feature may still
        // be requested; it removes the title bar.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        mRootView?.let {
            view->
            view.findViewById<ImageView>(R.id.tvBackRow)?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    dismiss()
                }
            })
        }
        return mRootView
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Requires the fragment to be attached. With no connection, only the toast is shown and no
        // request is sent.
        val isNetWork = isNetworkConnected(activity!!)
        if (isNetWork) {
            onRequestDataServer()
        } else {
            Toast.makeText(activity as Context, R.string.no_data_available, Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Tagging with this fragment lets pending requests be cancelled by that tag.
     */
    fun onRequestDataServer(){
        AndroidNetworking.post(WebService.baseLiveUrl + "family/getbalancetransaction_detail")
                .setTag(this)
                .addBodyParameter("transactionid", mTransaction.transaction_id.toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(TransactionResponse::class.java, object :
                        ParsedRequestListener<TransactionResponse> {
                    override fun onResponse(mDatalRespone: TransactionResponse) {
                        // requireView throws if the dialog's view was destroyed before the reply
                        // arrived. The catch turns that into a printed stack trace instead of a
                        // crash.
                        try {
                                val status = requireView().findViewById<LinearLayout>(R.id.lnContent)
                                status.visibility = View.VISIBLE
                                val progress: ProgressBar? = requireView().findViewById(R.id.pBLoading)
                                progress?.visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.tvdate)?.setText(mDatalRespone.date.toString())
                                requireView().findViewById<TextView>(R.id.tvtransaction_no)?.setText(mDatalRespone.transaction_no.toString())
                                requireView().findViewById<TextView>(R.id.tvtransaction_type)?.setText(mDatalRespone.transaction_type.toString())
                                // Only the detail goes through textFromHtml; the other fields are
                                // shown as plain strings.
                                requireView().findViewById<TextView>(R.id.tvdetail)?.setText(HtmlUtil.getInstance().textFromHtml((mDatalRespone.detail.toString())))
                                // Amount and currency are joined with one space, for example
                                // "25.00" and "USD" give "25.00 USD".
                                requireView().findViewById<TextView>(R.id.tvamount)?.setText(mDatalRespone.amount.toString() +" "+mDatalRespone.currency.toString())

                                println(mDatalRespone.toString())

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onError(anError: ANError) {
                        // If the fragment is detached, activity is null and the elvis return
                        // leaves the listener without showing the toast.
                        Toast.makeText(activity ?: return, "Opp!..somthing wrong", Toast.LENGTH_SHORT)
                                .show()
                    }
                })
    }
}
