/*
 * Sends a password change for the logged-in family and reports the parsed reply through a
 * callback. RequestChangePassword keeps the callback in mRequestModel, takes familyid from the
 * login data saved through PreferenceManager, and posts it with the old and new passwords as body
 * parameters. The server's msg and status come back in ChangePasswordData. Any request failure is
 * turned into the localized isNotInternet string, so callers cannot tell network trouble from
 * other errors.
 */
package com.galdelix.westland.model

import android.content.Context

import androidx.databinding.BaseObservable

import com.galdelix.westland.R
import com.galdelix.westland.login.User
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

class ChangePasswordRequestModel(var context: Context):BaseObservable() {
    var mRequestModel: RequestCallback? = null
    /**
     * When no login data is saved, mFamilyId keeps whatever it held before, and that value is
     * still sent as familyid.
     */
    fun RequestChangePassword(isRequestCallback: RequestCallback, oldpwd:String, newPwd:String) {
        this.mRequestModel = isRequestCallback
        if (PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(
                    Constance.KEY_LOGIN_DATA,
                    User::class.java
                ) != null
        ) {
            mFamilyId = PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(
                    Constance.KEY_LOGIN_DATA,
                    User::class.java
                ).user_info.familyid
        }
        AndroidNetworking.post(WebService.baseLiveUrl + "family/changepassword")
            .setTag(this)
            .addBodyParameter("familyid", "$mFamilyId")
            .addBodyParameter("oldpwd", oldpwd)
            .addBodyParameter("newpwd", newPwd)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(
                ChangePasswordData::class.java,
                object : ParsedRequestListener<ChangePasswordData> {
                    override fun onResponse(mResponse: ChangePasswordData) {
                        mRequestModel?.onRequestResponseSuccess(mResponse)
                    }

                    override fun onError(anError: ANError) {
                        mRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet))
                    }


                })
    }
    interface RequestCallback {
        fun onRequestResponseSuccess(mResponse: ChangePasswordData)
        fun onRequestResponseError(errorMessage: String)
    }
    /**
     * Unset fields keep their defaults: an empty msg and a status of 0.
     */
    data class ChangePasswordData(
        var msg: String = "",
        var status: Int = 0
    )

}
