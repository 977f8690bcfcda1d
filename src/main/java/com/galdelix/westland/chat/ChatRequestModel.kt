/*
 * Wraps the chat endpoints of the backend in calls made through Fast Android Networking and passes
 * the parsed results back through two listener interfaces. Each request method stores the caller's
 * callback in a field, builds the request, and its anonymous listener forwards the response or
 * error to that stored field. The list and detail requests share ChatResponse and choose between
 * the first-page and append callbacks with isLoadMore. Family-scoped calls first refresh the
 * shared mFamilyId from the saved login User, so without a saved login they send whatever value
 * mFamilyId already held.
 */
package com.galdelix.westland.chat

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

class ChatRequestModel(var context: Context) : BaseObservable() {

    /**
     * Holds only the latest callback; if a second list request starts before the first returns,
     * both responses are delivered to the newer callback.
     */
    var mChatRequestCallback: ChatRequestCallback? = null
    var mSendMessageCallback: sendMessageCallback? = null


    /**
     * Sends pageIndex as the page query parameter; isLoadMore false routes the result to
     * onRequestResponseSuccess and true to onRequestResponseInfiniteSuccess, e.g. page "2" with
     * isLoadMore true appends to the list.
     */
    fun getChatListRequest(isRequestCallback: ChatRequestCallback, pageIndex: String, isLoadMore: Boolean) {
        mChatRequestCallback = isRequestCallback

        // Reading the saved User twice, once to test and once to use, keeps the familyid lookup
        // from running when no login object is stored.
        if (PreferenceManager.getInstance(context).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null)
            mFamilyId = PreferenceManager.getInstance(context).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid


        // Tagging with this lets pending requests be cancelled by this model instance through the
        // library's tag-based cancel.
        AndroidNetworking.get(WebService.baseLiveUrl + "family/view_chat_list").setTag(this).setPriority(Priority.MEDIUM).addHeaders("").addQueryParameter("familyid", mFamilyId.toString()).addQueryParameter("page", pageIndex.toString()).build().getAsObject(ChatResponse::class.java, object : ParsedRequestListener<ChatResponse> {
            override fun onResponse(mResponse: ChatResponse) {
                if (!isLoadMore) {
                    mChatRequestCallback?.onRequestResponseSuccess(mResponse)
                } else {
                    mChatRequestCallback?.onRequestResponseInfiniteSuccess(mResponse)

                }

            }

            override fun onError(anError: ANError) {
                // Every ANError, server-side failures included, is reported as the same localized
                // no-internet string rather than the library's message.
                mChatRequestCallback?.onRequestResponseError(context.resources.getString(R.string.isNotInternet))


            }

        })
    }

    /**
     * Follows the same flow as getChatListRequest but adds teacher_id, so the page returned covers
     * the messages exchanged with one teacher.
     */
    fun getChatListDetailRequest(isRequestCallback: ChatRequestCallback, mTeacherId: String, pageIndex: String, isLoadMore: Boolean) {
        mChatRequestCallback = isRequestCallback

        if (PreferenceManager.getInstance(context).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null)
            mFamilyId = PreferenceManager.getInstance(context).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
        println("mFamilyId:${mFamilyId}")
        println("mTeacherId:${mTeacherId}")
        println("pageIndex:${pageIndex}")

        AndroidNetworking.get(WebService.baseLiveUrl + "family/list_message").setTag(this).setPriority(Priority.MEDIUM).addQueryParameter("familyid", mFamilyId.toString()).addQueryParameter("teacher_id", mTeacherId.toString()).addQueryParameter("page", pageIndex.toString()).build().getAsObject(ChatResponse::class.java, object : ParsedRequestListener<ChatResponse> {
            override fun onResponse(mResponse: ChatResponse) {
                if (!isLoadMore) {
                    mChatRequestCallback?.onRequestResponseSuccess(mResponse)
                } else {
                    mChatRequestCallback?.onRequestResponseInfiniteSuccess(mResponse)

                }


            }

            override fun onError(anError: ANError) {
                mChatRequestCallback?.onRequestResponseError(context.resources.getString(R.string.isNotInternet))

            }

        })
    }

    /**
     * Fire-and-forget: no callback is set, and the result or error is only printed. Omitted
     * class_id or student_id are still sent, as empty values.
     */
    fun updateChatRead(class_id: String = "", student_id: String = "", chat_id: String) {

        AndroidNetworking.get(WebService.baseLiveUrl + "family/update_chat_read").setTag(this).setPriority(Priority.MEDIUM).addQueryParameter("class_id", class_id.toString()).addQueryParameter("student_id", student_id.toString()).addQueryParameter("chat_id", chat_id.toString()).build().getAsObject(ChatResponse::class.java, object : ParsedRequestListener<ChatResponse> {
            override fun onResponse(mResponse: ChatResponse) {
                println("data:: " + mResponse)
            }

            override fun onError(anError: ANError) {
                println(anError.message)
            }
        })
    }

    /**
     * Posts the message as form body fields and expects a ChatListDetail whose data is the saved
     * message.
     */
    fun sendMessage(textMessage: String = "", teacherID: String, campus_id: String = "", mSendMessageCallback: sendMessageCallback) {
        this.mSendMessageCallback = mSendMessageCallback
        if (PreferenceManager.getInstance(context).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null)
            mFamilyId = PreferenceManager.getInstance(context).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid

        AndroidNetworking.post(WebService.baseLiveUrl + "family/save_message").setTag(this).setPriority(Priority.MEDIUM).addBodyParameter("teacher_id", teacherID.toString()).addBodyParameter("message", textMessage.toString()).addBodyParameter("familyid", mFamilyId.toString()).addBodyParameter("campus_id", campus_id.toString()).build().getAsObject(ChatListDetail::class.java, object : ParsedRequestListener<ChatListDetail> {
            override fun onResponse(mResponse: ChatListDetail) {

                // The qualified name reads the field, not the parameter of the same name, so a
                // later sendMessage call that replaces the field also receives this response.
                this@ChatRequestModel.mSendMessageCallback?.onSendMessageResponse(mResponse.data)


            }

            override fun onError(anError: ANError) {
                // A null error message is passed on as the text "null" by toString.
                this@ChatRequestModel.mSendMessageCallback?.onRequestResponseError(anError.message.toString())
            }

        })
    }


    /**
     * Implemented by the send screen; success carries the single saved message, and failure
     * carries the library's error text.
     */
    interface sendMessageCallback {
        fun onSendMessageResponse(mResponse: ChatViewData)
        fun onRequestResponseError(errorMessage: String)
    }

    /**
     * The two success methods separate a fresh first page from a page appended during infinite
     * scrolling.
     */
    interface ChatRequestCallback {
        fun onRequestResponseSuccess(mResponse: ChatResponse)
        fun onRequestResponseError(errorMessage: String)
        fun onRequestResponseInfiniteSuccess(mResponse: ChatResponse)
    }

    /**
     * One response type serves both list endpoints, so either list may simply stay at its empty
     * default.
     */
    data class ChatResponse(var chat_lists: ArrayList<ChatData> = ArrayList(), var list_message: ArrayList<ChatViewData> = ArrayList()) : Serializable

    /**
     * chat_id, class_id and student_id carry the same names as the parameters of updateChatRead,
     * which marks a chat as read.
     */
    data class ChatData(var chat_id: String = "", var chater_name: String = "", var chater_image: String = "", var chat_date: String = "", var class_id: String = "", var student_id: String = "", var is_read: String = "", var short_description: String = "", var long_description: String = "", var status: Int = 0, var loadingStatus: Boolean = false) : Serializable

    data class ChatDetail(var chat: ChatData) : Serializable

    data class ChatListDetail(var data: ChatViewData) : Serializable


    data class ChatViewData(var message_id: String = "", var message: String = "", var replyer_profile: String = "", var reply_id: String = "", var reply_at: String = "", var replyer_id: String = "", var loadingStatus: Boolean = false) : Serializable
}
