/*
 * Backs the contact form: four observable fields hold the name, phone, email and message, and a
 * click listener checks them, hides the keyboard, shows loading and hands them to a lazily built
 * InquiryModel with itself as the callback. The model answers through onRequestResponseSuccess or
 * onRequestResponseError, and both hide the loading indicator, so each showLoading is paired with
 * one of these. Success also empties every field.
 */
package com.galdelix.westland.fristpage.contactus

import android.content.Context
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import com.galdelix.westland.BaseViewModel
import com.galdelix.westland.R
import com.galdelix.westland.utils.hideSoftKeyboard
import com.galdelix.westland.utils.isNetworkConnected
import org.jetbrains.anko.toast

class ContactUsViewModelFragment(
    var context: Context

): BaseViewModel(context), InquiryModel.InquiryRequestCallback {
    val input_name= ObservableField<String>("")
    val input_phone= ObservableField<String>("")
    val input_email= ObservableField<String>("")
    val input_message= ObservableField<String>("")



    /**
     * Built on the first click, so one model, and the callback it stores, serves every later
     * submission.
     */
    protected val mRequestModel: InquiryModel by lazy {
        InquiryModel(mContext)
    }


    fun isEmailValid(email: CharSequence): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }


    val onLoginClicked = View.OnClickListener { view ->
        if (!isNetworkConnected(context))//if not connected and return
            return@OnClickListener
        // Checks run in the order name, phone, message and stop at the first empty one; email is
        // never checked, so it may be sent blank.
        if (input_name.get().isNullOrEmpty()){
            context.toast(mContext.resources.getString(R.string.promt_name_empty))
            return@OnClickListener
        }
        if (input_phone.get().isNullOrEmpty()){
            context.toast(mContext.resources.getString(R.string.promt_phone_empty))
            return@OnClickListener
        }
        if (input_message.get().isNullOrEmpty()){
            context.toast(mContext.resources.getString(R.string.promt_msg_empty))
            return@OnClickListener
        }
        hideSoftKeyboard(context)
        showLoading()
       //Send request to Server
       mRequestModel.requestInquiry(this,input_name.get(),input_phone.get(),input_email.get(),input_message.get())
    }

    override fun onRequestResponseSuccess(mRespone: DataRespone) {
        //clear editext
        input_name.set("")
        input_phone.set("")
        input_email.set("")
        input_message.set("")
        hideLoading()
        Toast.makeText(context, "Successful...", Toast.LENGTH_SHORT).show()
    }

    override fun onRequestResponseError(errorMessage: String) {
        hideLoading()
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }


}
