/*
 * Fetches a family's attendance records for a given date, and its list of children, from the live
 * web service using AndroidNetworking GET requests that are parsed into objects. Each fetch first
 * refreshes the shared mFamilyId from the saved login User. It then stores the caller's callback
 * in a field and reports either the parsed response or a localized error string through that
 * callback once the request completes.
 */
package com.galdelix.westland.attd

import android.content.Context

import androidx.databinding.BaseObservable

import com.galdelix.westland.R
import com.galdelix.westland.login.User
import com.galdelix.westland.model.mFamilyId
import com.galdelix.westland.myaccount.ChildrendModelRespone
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

class AttdRequestModel(var context: Context) : BaseObservable() {
    /**
     * Callback for the latest RequestFromServer call. It is overwritten on each call, so an
     * earlier request still in flight reports to the newer callback.
     */
    var mRequestModel:RequestCallback?=null
    var mRequestModelAbsance: RequestCallbackAbsance?=null
    /**
     * Plays the same role for getChildList and is likewise replaced on each call.
     */
    var mRequestModelChild:ChildRequestCallback?=null
    /**
     * mDate is sent unchanged as the date query parameter, so it must already be in the form the
     * server expects.
     */
    fun RequestFromServer(mRequestCallback: RequestCallback, mDate:String){
        this.mRequestModel=mRequestCallback
        // With no saved login, mFamilyId keeps whatever value it already held, and that value is
        // the one sent.
        if (PreferenceManager.getInstance(context).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null) {
            mFamilyId = PreferenceManager.getInstance(context).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
        }
        // Builds a GET to baseLiveUrl plus family/attendence with familyid and date parameters;
        // tagging with this lets AndroidNetworking cancel requests by this model instance.
        val  httpRequest=AndroidNetworking.get(WebService.baseLiveUrl+"family/attendence")
            .setTag(this)
            .addQueryParameter("familyid",mFamilyId.toString())
            .addQueryParameter("date",mDate)
            .setPriority(Priority.MEDIUM)
        httpRequest.build().getAsObject(AttendentResponse::class.java,object :ParsedRequestListener<AttendentResponse>{
            override fun onResponse(mResponse: AttendentResponse) {
                mRequestModel?.onRequestResponseSuccess(mResponse)
            }

            // Every failure yields the same generic server-error string, and the ANError detail is
            // not passed on.
            override fun onError(anError: ANError) {
                mRequestModel?.onRequestResponseError(context.resources.getString(R.string.error_server_response).toString())
            }
        })
    }


    /**
     * Follows the same flow as RequestFromServer, but against family/getchilden with only the
     * familyid parameter.
     */
    fun getChildList(isRequestCallback: ChildRequestCallback){
        this.mRequestModelChild=isRequestCallback
        if (PreferenceManager.getInstance(context).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null) {
            mFamilyId = PreferenceManager.getInstance(context).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
        }
        val  httpRequest=AndroidNetworking.get(WebService.baseLiveUrl+"family/getchilden").setTag(this)
            .setPriority(Priority.MEDIUM)
            .addQueryParameter("familyid", mFamilyId.toString())
        httpRequest.build().getAsObject(ChildrendModelRespone::class.java,object :ParsedRequestListener<ChildrendModelRespone>{
            override fun onResponse(mChildDataResponse: ChildrendModelRespone) {
                mRequestModelChild?.onRequestResponseSuccess(mChildDataResponse)
            }

            // Each failure is reported with the isNotInternet string, whatever its cause.
            override fun onError(anError: ANError) {
                mRequestModelChild?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
            }
        })
    }


    interface RequestCallback {
        fun onRequestResponseSuccess(mResponse: AttendentResponse)
        fun onRequestResponseError(errorMessage:String)
    }

    interface ChildRequestCallback {
        fun onRequestResponseSuccess(mResponse: ChildrendModelRespone)
        fun onRequestResponseError(errorMessage:String)
    }

    interface RequestCallbackAbsance {
        fun onRequestResponseSuccess(mResponse: AttendentResponse)
        fun onRequestResponseError(errorMessage:String)
    }

    /**
     * Because every property has a default, Kotlin also gives this class and AttendentProperty a
     * no-argument constructor.
     */
    data class AttendentResponse(var AttendenceList: ArrayList<AttendentProperty> = ArrayList())

    data class AttendentProperty(var studentName: String = "",
                                 var studentCardID: String = "",
                                 var studentStatus: String = "",
                                 var studentProfilUrl: String = "",
                                 var attendsDate: String = "")

}
