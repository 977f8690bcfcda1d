/*
 * Fetches a family's balance from the server and hands the parsed result to a callback supplied by
 * the caller. balanceRequest stores the callback and refreshes the shared mFamilyId from the saved
 * login user when there is one. It then posts that id to the getbalance endpoint, and the
 * networking library parses the JSON reply into BalanceResponse. The listener passes either that
 * object or a fixed no-internet message to the stored callback.
 */
package com.galdelix.westland.balance

import android.content.Context
import androidx.databinding.BaseObservable
import com.galdelix.westland.R
import com.galdelix.westland.login.User
import com.galdelix.westland.model.mFamilyId
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import java.io.Serializable
import java.util.ArrayList

class BalanceRequestModel(var context: Context) : BaseObservable() {

    /**
     * Each balanceRequest call replaces this, so a reply to an earlier request that is still in
     * flight reaches the newest callback.
     */
    var mRequestModel: RequestCallback? = null

    interface RequestCallback {
        fun onRequestResponseSuccess(mResponse: BalanceResponse)
        fun onRequestResponseError(errorMessage: String)
    }

    /**
     * Every parameter has a default, so a no-argument constructor exists for parsing, and fields
     * missing from the reply stay as empty strings or an empty list.
     */
    data class BalanceResponse(var balance : ArrayList<BalanceProperty> = ArrayList(),var total : String = "" , var currency : String = "") : Serializable
    data class BalanceProperty(var student_code : String = "" ,
                               var studentid : String ="",
                               var student_name : String ="",
                               var student_name_kh : String ="",
                               var class_name : String ="",
                               var card_number : String ="",
                               var balance : String ="",
                               var currency : String = "")  : Serializable


    fun balanceRequest(mRequestCallback: RequestCallback) {
        this.mRequestModel = mRequestCallback

        // Use the family id of the logged-in user when one is saved
        if(PreferenceManager.getInstance(context).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null) {
            // mFamilyId is shared at top level, so when no user is saved, the previously held
            // value is sent unchanged.
            mFamilyId = PreferenceManager.getInstance(context)
                    .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
        }


        // Tagging the request with this model lets AndroidNetworking cancel it by that tag.
        AndroidNetworking.post(WebService.baseLiveUrl + "family/getbalance")
                .setTag(this)
                .addBodyParameter("familyid",mFamilyId.toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(BalanceResponse::class.java, object : ParsedRequestListener<BalanceResponse> {
                    override fun onResponse(mResponse: BalanceResponse) {
                        this@BalanceRequestModel.mRequestModel?.onRequestResponseSuccess(mResponse)
                    }

                    override fun onError(anError: ANError) {
                        // Every failure, including server or parsing errors, reaches the callback
                        // as the same no-internet string, and the details in anError are dropped.
                        this@BalanceRequestModel.mRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet))

                    }
                })

    }




}
