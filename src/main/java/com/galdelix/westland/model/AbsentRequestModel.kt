/*
 * Fetches a student's absence record for one class from the server and hands the parsed result to
 * a caller-supplied callback. getAbsentServer stores the callback in mModelRequest, reads the
 * saved login data through PreferenceManager, then issues a GET using an OkHttp client with
 * three-minute timeouts. The listener's success or error branch calls back through the stored
 * field at the moment the reply arrives. Any request or parse failure reaches the caller only as
 * the localized isNotInternet string, never as the ANError itself.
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

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class AbsentRequestModel(var context: Context) : BaseObservable() {
    var mModelRequest: RequestCallback? = null
    /**
     * stud_id and classId are interpolated into the query string as given, so their text becomes
     * part of the URL.
     */
    fun getAbsentServer(isRequestCallback: RequestCallback, stud_id: String, classId :String) {
        // The callback is kept in a field, so a second call before the first finishes sends both
        // replies to the newer callback.
        this.mModelRequest = isRequestCallback
        // mFamilyId is updated only when login data is saved; otherwise it keeps its earlier
        // value.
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
            // A new client is built on every call, with connect, read and write timeouts of three
            // minutes each.
            val okHttpClient = OkHttpClient().newBuilder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .build()

            // Tagging with this model groups the request under this instance in the library's
            // tag-based request handling.
            AndroidNetworking.get("${WebService.baseLiveUrl}family/getabsence?studentid=$stud_id&classid=$classId")
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .addHeaders(
                    "Content-Type",
                    "application/json; charset=utf-8"
                )
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsObject(
                    AbsencResponse::class.java,
                    object : ParsedRequestListener<AbsencResponse> {
                        override fun onResponse(mDataResponse: AbsencResponse) {
                            mModelRequest?.onRequestResponseSuccess(mDataResponse)
                        }

                        override fun onError(anError: ANError) {
                            mModelRequest?.onRequestResponseError(context.resources.getString(R.string.isNotInternet))
                        }
                    }
                )
        }




        /**
         * Callers implement this to receive either the parsed AbsencResponse or an error message
         * string.
         */
        interface RequestCallback {
            fun onRequestResponseSuccess(mResponse: AbsencResponse)
            fun onRequestResponseError(errorMessage: String)
        }

    }
