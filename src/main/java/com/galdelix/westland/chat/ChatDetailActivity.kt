/*
 * Shows a single chat message and marks it as read. The message comes from one of two sources: a
 * fetch by id when the "data" extra equals the event_type string, or otherwise a serialized
 * ChatData passed in the same extra. Both paths end in setDataDetail, which fills in the text,
 * reports the message as read through ChatRequestModel and shows how long ago it was sent.
 * Pressing back goes to MainActivity when that screen is not reported as visible.
 */
package com.galdelix.westland.chat

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityChatDetailBinding
import com.galdelix.westland.home.MainActivity
import com.galdelix.westland.login.User
import com.galdelix.westland.model.mFamilyId
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.CheckActivityUtils
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import kotlinx.android.synthetic.main.activity_chat_detail.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class ChatDetailActivity : BaseActivity<ActivityChatDetailBinding, ChatViewModel>() {
    override val mLayoutId: Int
        get() = R.layout.activity_chat_detail
    override val mViewModel: ChatViewModel by lazy {
        ChatViewModel(this)
    }
    // Data binding variable id of the view model
    override val mVariable: Int
        get() = 1
    private val mRequestModel: ChatRequestModel by lazy {
        ChatRequestModel(this)
    }
    /**
     * This is the chat being shown, and it must be set before setDataDetail runs, because that
     * method reads chat_id from this field and not from its argument.
     */
    private var mDataIntent: ChatRequestModel.ChatData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getString(R.string.toolabr_chat_detail).apply {
            onSetUpCrossBackPressToolbar(this)
        }
        requestDetailChat()
    }

    /**
     * The home arrow goes through the custom back logic first, and the item is still passed on to
     * super afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When MainActivity is not visible, it is started with CLEAR_TOP and NEW_TASK and this screen
     * finishes, so leaving this screen always lands on the main screen.
     */
    override fun onBackPressed() {
        if (CheckActivityUtils.isIsMainActivityVisible()) {
            super.onBackPressed()
            return
        }
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    fun requestDetailChat() {
        // In this branch, "data" is read as a string marker, whereas the else branch reads the
        // same key as a Serializable.
        if(intent!=null&&intent.getStringExtra("data")==getString(R.string.event_type)){
            val id=intent.getStringExtra("id")
            if (PreferenceManager.getInstance(this).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null) {
                mFamilyId = PreferenceManager.getInstance(this).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
            }
            AndroidNetworking.get(WebService.baseLiveUrl + "family/get_chat_by_id")
                .addQueryParameter("id", id.toString())
                .addQueryParameter("familyid", mFamilyId.toString())
                .build()
                .getAsObject(ChatRequestModel.ChatDetail::class.java, object : ParsedRequestListener<ChatRequestModel.ChatDetail> {
                    override fun onResponse(response: ChatRequestModel.ChatDetail?) {
                       // If the response is null, null is passed on, so setDataDetail receives no
                       // chat.
                       mDataIntent = response?.chat
                        setDataDetail(mDataIntent)
                    }

                    override fun onError(anError: ANError?) {
                        // Failures are only printed, which leaves the screen without any detail.
                        println(anError.toString())
                    }

                })

        }else{
            // The extra must hold a ChatData, because the cast here is to a non-null type.
            mDataIntent= intent.getSerializableExtra("data") as ChatRequestModel.ChatData
            setDataDetail(mDataIntent)
        }
    }

    fun setDataDetail(mDataResponse: ChatRequestModel.ChatData?) {
        textView1.text = mDataResponse?.long_description
        // class_id and student_id come from the argument and chat_id from mDataIntent; any null
        // value becomes the text "null".
        mRequestModel.updateChatRead(mDataResponse?.class_id.toString(), mDataResponse?.student_id.toString(), mDataIntent?.chat_id.toString())

        // The chat date must match this pattern, and it is parsed in the device's default time
        // zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val strDate = dateFormat.parse(mDataResponse?.chat_date.toString())
        val currentDate = Date()
        // Each unit below is truncated from the same millisecond gap, so for example 5,400,000 ms
        // gives 5400 s, 90 min and 1 h.
        val diff: Long = currentDate.time - strDate.time
        val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(diff)
        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(diff)
        val hours: Long = TimeUnit.MILLISECONDS.toHours(diff)
        val days: Long = TimeUnit.MILLISECONDS.toDays(diff)
        // The first unit under its limit is the one shown: for 5,400,000 ms, the seconds and
        // minutes checks fail and the hours check passes, which gives "1 hours ago".
        if (seconds < 60) {
            tvMessageDate?.text = "Text Message \n $seconds seconds ago"
        } else if (minutes < 60) {
            tvMessageDate?.text = "Text Message \n $minutes minutes ago"
        } else if (hours < 24) {
            tvMessageDate?.text = "Text Message \n $hours hours ago"
        } else {
            tvMessageDate?.text = "Text Message \n $days days ago"

        }

    }

}
