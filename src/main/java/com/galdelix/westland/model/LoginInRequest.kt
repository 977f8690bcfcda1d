/*
 * Posts login credentials with device information and reports the parsed User through a callback.
 * loginRequest stores the callback before starting the request, and the listener routes the result
 * through two private forwarding methods. A reply that parses but has a status other than 1 is
 * treated as a failure.
 */
package com.galdelix.westland.model

import android.content.Context

import androidx.databinding.BaseObservable

import com.galdelix.westland.login.User
import com.galdelix.westland.login.UserBody
import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

class LoginInRequest(var mContext: Context) : BaseObservable() {
    private var mLoginInRequestCallback: LoginInRequestCallback? = null
    interface LoginInRequestCallback {
        fun onLoginInRequestResponseSuccess(mLoginResponse: User)
        fun onLoginInRequestResponseError(errorMessage: String)
    }



    fun loginRequest(loginInRequestCallback: LoginInRequestCallback, username: String?, password: String?, mDeviceInfo: String) {
        val body = UserBody(username.toString(), password.toString(), mDeviceInfo)
        // The callback is set before the request starts, so it is in place when the listener
        // fires; each call replaces the previous callback.
        this.mLoginInRequestCallback = loginInRequestCallback
        AndroidNetworking.post(WebService.baseLiveUrl+"login")
            .addBodyParameter(body)
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(User::class.java, object : ParsedRequestListener<User> {
                override fun onResponse(user: User) {
                    // Only status 1 counts as success; any other value, such as 0, passes the
                    // server's smg text to the error path.
                    if (user.status == 1) {
                        onLoginInRequestResponseSuccess(user)
                    } else {
                        onLoginInRequestResponseError(user.smg)
                    }

                }

                override fun onError(anError: ANError) {
                    // Uses the raw error response when there is one, otherwise the exception
                    // message, which becomes "null" if that is absent too.
                    onLoginInRequestResponseError(anError.response?.toString() ?: anError.message.toString())
                }
            })


    }


    private fun onLoginInRequestResponseSuccess(mLoginResponse: User) {
        if (mLoginInRequestCallback != null) {
            mLoginInRequestCallback!!.onLoginInRequestResponseSuccess(mLoginResponse)
        }
    }

    private fun onLoginInRequestResponseError(errorMessage: String) {
        if (mLoginInRequestCallback != null) {
            mLoginInRequestCallback!!.onLoginInRequestResponseError(errorMessage)
        }
    }
}
