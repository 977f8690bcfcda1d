/*
 * Posts a paged announcement request to the server's family/announcement endpoint and hands the
 * parsed result back through a caller-supplied RequestCallback. Before the request is built, the
 * family id is taken from the saved login User in preferences and written to the shared mFamilyId.
 * The inifinitStatus flag decides whether a success goes to the first-load or the infinite-scroll
 * callback. Any network or parse failure is reported only as a fixed localized message.
 */
package com.galdelix.westland.announcement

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

class AnouncemenRequestModel(var context: Context): BaseObservable() {

    var mRequestModel:RequestCallback? = null
    fun RequestFromServer(mRequestCallback:RequestCallback,inifinitStatus:Boolean,indexPage:String){
        // Only the latest callback is kept, so a response to an earlier request still in flight is
        // delivered to whichever callback was passed last.
        mRequestModel = mRequestCallback

        // With no saved login, mFamilyId keeps whatever value it already held, and that value is
        // what gets sent.
        if(PreferenceManager.getInstance(context).getSavedObjectFromPreference<User>(
                Constance.KEY_LOGIN_DATA, User::class.java) != null){
            mFamilyId = PreferenceManager.getInstance(context).getSavedObjectFromPreference<User>(
                Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
        }

        AndroidNetworking.post(WebService.baseLiveUrl + "family/announcement")
            .setTag(this)
            .addBodyParameter("familyid",mFamilyId.toString())
            .addBodyParameter("page",indexPage)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(AnnouncementResponse::class.java,object : ParsedRequestListener<AnnouncementResponse>{
                override fun onResponse(mResponse:AnnouncementResponse) {
                   // False means a first or refreshed load; true means a further page was fetched
                   // for infinite scroll.
                   if(!inifinitStatus){
                       mRequestModel?.onRequestResponseSuccess(mResponse)
                   }else{
                       mRequestModel?.onRequestResponseInfiniteSuccess(mResponse)
                   }
                }
                override fun onError(anError: ANError) {
                    // The ANError details are dropped and the caller receives only the
                    // error_server_response string.
                    mRequestModel?.onRequestResponseError(context.resources.getString(R.string.error_server_response).toString())
                }


            })
    }
    /**
     * The list field defaults to empty; the single announcements field has no default.
     */
    data class AnnouncementResponse (
        var announcement:ArrayList<AnnouncementProperty> = arrayListOf<AnnouncementProperty>(),
        var announcements: AnnouncementProperty
    )
    data class AnnouncementListResponse (
        var announcement: AnnouncementProperty
    )
    /**
     * The adapter treats loadingStatus true as a placeholder row that shows a spinner instead of
     * announcement content.
     */
    data class AnnouncementProperty(var title: String = "", var desc: String = "",
    var content: String="",var image: String = "",var announcement_id: String = "",
    var date: String = "", var loadingStatus:Boolean = false):Serializable
    interface RequestCallback {
        fun onRequestResponseSuccess(mResponse: AnnouncementResponse)
        fun onRequestResponseInfiniteSuccess(mResponse: AnnouncementResponse)
        fun onRequestResponseError(errorMessage: String)
    }
}
