/*
 * Lets a signed-in family user change their PIN. The button's click handler checks the three input
 * fields in order and stops at the first failure. If all checks pass, it calls onChangePin, which
 * refreshes the shared mFamilyId from the saved login data and posts the old PIN, the new PIN and
 * the family id to the changepin endpoint. The server's reply message is always shown as a toast,
 * and the screen closes only when the reply status is 1.
 */
package com.galdelix.westland.changepin

import android.content.Context
import android.os.Bundle
import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.login.User
import com.galdelix.westland.model.ResponsePin
import com.galdelix.westland.model.mFamilyId
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import kotlinx.android.synthetic.main.activity_change_pin.*
import org.jetbrains.anko.toast

class ActivityChangePin : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pin)
        getString(R.string.change_pin).apply {
            onSetUpCrossBackPressToolbar(this)
        }
        btnChangePin?.setOnClickListener {
            val pinExists = edtPinExits?.text?.toString()
            val newPin = edtNewPind?.text?.toString()
            val confimrPin = edtConfirmPind?.text?.toString()
            if (pinExists.isNullOrEmpty()) {
                toast("Please enter your PIN")
                return@setOnClickListener

            }
            // Only the existing PIN's length is checked: "123" stops here, while "1234" goes on to
            // the match check.
            if (pinExists != null && pinExists.length != 4) {
                toast("PIN Should be 4 character")
                return@setOnClickListener
            }
            // The Kotlin equals on nullable strings treats two nulls or two empty fields as equal,
            // so they pass; "1234" against "1243" stops with a toast.
            if (!confimrPin.equals(newPin)) {
                toast("New PIN or Confirm PIN not match")
                return@setOnClickListener

            }
            onChangePin(this, pinExists, newPin)
        }
    }
    /**
     * The nullable PINs are sent through toString, so a null value would be sent as the text
     * "null".
     */
    fun onChangePin(context: Context, oldPin: String?, newPin: String?) {

        // When no login data is saved, mFamilyId keeps whatever value it already held, which may
        // have been set by another screen.
        if (PreferenceManager.getInstance(context).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null) {
            mFamilyId = PreferenceManager.getInstance(context).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
        }
        println("familyID:" + mFamilyId)
        AndroidNetworking.post(WebService.baseLiveUrl + "family/changepin")
            .addBodyParameter("oldpin", oldPin.toString())
            .addBodyParameter("newpin", newPin.toString())
            .addBodyParameter("familyid", mFamilyId.toString())
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(ResponsePin::class.java, object : ParsedRequestListener<ResponsePin> {
                override fun onResponse(response: ResponsePin) {
                    // A status of 1 closes the screen, while any other status, or none, leaves it
                    // open so the user can retry; the toast below runs in both cases.
                    response.status?.apply {
                        if (this==1){
                            finish()
                        }
                    }
                    toast(response.msg.toString())
                }

                override fun onError(anError: ANError) {
                    // On failure, the error's response object is shown to the user as text.
                    toast(anError.response.toString())
                }
            })
    }
}
