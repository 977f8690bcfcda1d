/*
 * Posts a student id to the balance transaction endpoint and parses the reply into nested data
 * classes: a list of dated groups, each holding transaction entries. The caller passes a
 * RequestCallback, which gets either the parsed object or a connectivity message. Entries are
 * Serializable, so one can be put into a Bundle, as DailogFragmentBalance reads one under "data".
 */
package com.galdelix.westland.balance

import android.content.Context
import androidx.databinding.BaseObservable
import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import java.io.Serializable

class BalanceTransationRequestModel(var context: Context) : BaseObservable(){
    /**
     * Holds the latest callback, and the listener reads it when the reply arrives. Each call
     * replaces it, so a reply to an earlier request still in flight goes to the newest callback.
     */
    var mRequestModel: RequestCallback? = null

    fun balanceTransactionRequest(mRequestCallback: RequestCallback,
                                 mStudId:String="") {
        mRequestModel = mRequestCallback

        // Tagging with this model instance lets pending requests be cancelled by that tag.
        AndroidNetworking.post(WebService.baseLiveUrl + "family/getbalancetransaction")
            .setTag(this)
            .addBodyParameter("studentid",mStudId.toString())
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(BalanceTransaction::class.java, object :
                ParsedRequestListener<BalanceTransaction> {
                override fun onResponse(mResponse: BalanceTransaction) {

                    mRequestModel?.onRequestResponseSuccess(mResponse)
                }

                override fun onError(anError: ANError) {
                    // Every error, whatever its cause, is reported with the same string resource.
                    mRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
                }
            })
    }

    interface RequestCallback {
        fun onRequestResponseError(errorMessage: String)
        fun onRequestResponseSuccess(mResponse: BalanceTransaction)
    }

    /**
     * Default values give empty strings, zero and empty lists for fields the response leaves out.
     */
    data class BalanceTransaction(var transaction: ArrayList<BalanceData> = ArrayList())
    data class BalanceData(var date: String = "", var data: ArrayList<BalanceTansactionHistory> = ArrayList())
    data class BalanceTansactionHistory(
        var transaction_id: String = "",
        var transaction_no: String = "",
        var transaction_type: String = "",
        var transaction_type_id: Int = 0,
        var currency: String = "",
        var date: String = "",
        var amount: String = "") : Serializable
}
