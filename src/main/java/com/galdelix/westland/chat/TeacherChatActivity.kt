/*
 * Shows a chat thread with one contact, loads older messages in pages and sends new ones. onCreate
 * reads the contact id and campus from the intent, stores the logged-in family id and requests
 * index 1. The first response builds the adapter. Reaching the top inserts a blank row, waits,
 * removes it, raises the index and requests again, and those messages are prepended. Sent messages
 * come back through the request model and are appended at the bottom. itemChat is shared by the
 * adapter and every callback, so each change to it is followed by an adapter notify call.
 */
package com.galdelix.westland.chat

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.chat.ChatRequestModel.ChatResponse
import com.galdelix.westland.chat.ChatRequestModel.ChatViewData
import com.galdelix.westland.databinding.ActivityTeacherChatBinding
import com.galdelix.westland.login.User
import com.galdelix.westland.model.mFamilyId
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.galdelix.westland.utils.isNetworkConnected
import com.stfalcon.chatkit.messages.MessageInput
import kotlinx.android.synthetic.main.activity_teacher_chat.*
import org.jetbrains.anko.toast

class TeacherChatActivity : BaseActivity<ActivityTeacherChatBinding, ChatViewModel>(), ChatRequestModel.ChatRequestCallback, MessageInput.InputListener, ChatRequestModel.sendMessageCallback{
    override val mViewModel: ChatViewModel by lazy {
        ChatViewModel(this)
    }
    private val mRequestModel: ChatRequestModel by lazy {
        ChatRequestModel(this)
    }

    var adapterChat: MessageAdapter? = null

    var itemChat: ArrayList<ChatViewData> = arrayListOf()

    private var userId: String = ""
    private var campus_id: String = ""
    /**
     * Page index sent with each history request. It starts at 1 and grows by one each time
     * loadMore removes the placeholder row.
     */
    private var mIndext=1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent?.getStringExtra("title")
        userId = intent.getStringExtra("id") as String
        campus_id = intent.getStringExtra("campus_id")
        mIndext=1
        println("userId:$userId")
        onSetUpCrossBackPressToolbar(title.toString())

        if (!isNetworkConnected(this)) {
            toast(getString(R.string.no_internet_connection))
            return
        }

        // mFamilyId is only updated when login data is saved. Otherwise the global keeps its
        // earlier value, which is still passed to the adapter as a string.
        if (PreferenceManager.getInstance(this).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java)!=null)
        mFamilyId = PreferenceManager.getInstance(this).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
        requestDetailChat()
        input.setInputListener(this)
    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun requestDetailChat() {
        mRequestModel?.getChatListDetailRequest(this, userId, mIndext.toString(), false)
    }


    override val mLayoutId: Int
        get() = R.layout.activity_teacher_chat

    override val mVariable: Int
        get() = 1

    override fun onRequestResponseSuccess(mResponse: ChatResponse) {
        itemChat.clear()
        itemChat = mResponse.list_message

        adapterChat = MessageAdapter(itemChat, mFamilyId.toString())
        var chatList= messagesList
        // stackFromEnd keeps the end of the list, where the newest messages sit, at the bottom of
        // the screen.
        messagesList?.layoutManager=LinearLayoutManager(this@TeacherChatActivity)?.also { it.stackFromEnd=true }
        chatList.adapter = adapterChat
        adapterChat?.updateData(itemChat)
        adapterChat?.setOnLoadMoreListner(object : MessageAdapter.OnLoadMoreListner {
            override fun onLoadMore(position: Int) {
                if (messagesList != null) {
                    messagesList.post(object : Runnable {
                        override fun run() {
                            itemChat.add(0, mResponse.list_message.get(0));
                            adapterChat?.notifyItemInserted(0)
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    loadMore();
                                }
                            }, 2000)
                        }
                    })
                }
            }
        })
        messagesList?.scrollToPosition(adapterChat?.itemCount as Int)
        // Inserting at index 0 shifts every row down by one, so the blank row must be removed
        // again before fetched messages are prepended.
        adapterChat?.setOnLoadMoreListner(object : MessageAdapter.OnLoadMoreListner {
            override fun onLoadMore(position: Int) {
                messagesList.post(object : Runnable {
                    override fun run() {
                        // empty row shown at the top while the next page is loading
                        itemChat.add(0, ChatViewData());
                        adapterChat?.notifyItemInserted(0)
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                loadMore();
                            }
                        }, 2000)
                    }
                })
            }
        })
    }

    /**
     * Runs two seconds after the placeholder was added and waits two more, so about four seconds
     * pass before the request. Removing index 0 assumes the placeholder is still first. The index
     * rises only if the list is non-empty, but the request is sent either way.
     */
    fun loadMore() {
        Handler().postDelayed(object : Runnable {
            override fun run() {

                if (itemChat != null && itemChat.size > 0) {
                    itemChat.removeAt(0);
                    adapterChat?.notifyItemRemoved(0);
                    mIndext++;
                }
                mRequestModel?.getChatListDetailRequest(this@TeacherChatActivity, userId, mIndext.toString(), true);
            }
        }, 2000)
    }

    override fun onRequestResponseInfiniteSuccess(mResponse: ChatResponse) {
        if (mResponse.list_message.size == 0)
            return
        // Each message goes to index 0 in turn, so the response order is reversed at the top: a
        // response of a, b, c leaves c, b, a before the older rows.
        for (i in 0 until mResponse.list_message.size) {
            itemChat.add(0, mResponse.list_message.get(i))
        }
        adapterChat?.notifiyRangeChanged(mResponse.list_message.size)
    }

    override fun onSendMessageResponse(mResponse: ChatViewData) {
        // The insert position is the current size, so the message is appended: with 5 rows it
        // lands at index 5 and the view scrolls there.
        val getListCount: Int = if (itemChat.size != 0) {
            itemChat.size
        } else {
            0
        }
        itemChat.add(getListCount, mResponse)
        adapterChat?.notifyItemInserted(getListCount)

        messagesList?.scrollToPosition(getListCount)
    }

    override fun onSubmit(input: CharSequence?): Boolean {
        if (!isNetworkConnected(this)) {
            toast(getString(R.string.no_internet_connection))
        }
        // This activity is passed as the send callback, so the stored message arrives in
        // onSendMessageResponse.
        mRequestModel?.sendMessage(input.toString(), userId, campus_id,this)
        // Returning true tells MessageInput the input was accepted, which clears the field.
        return true
    }

    override fun onRequestResponseError(errorMessage: String) {
    }
}
