/*
 * Shows the family's notifications in a swipe-to-refresh list and sends taps on to detail screens.
 * onCreate wires the RecyclerView to mDataList through NotificationListAdapter, shows the progress
 * bar, starts the list load and separately tells the server that the notifications were viewed.
 * Both requests copy the family id from the saved login into the shared mFamilyId before building
 * their GET. Tapping a row first asks the server to mark it read, restyling the row when that
 * succeeds. It then opens a screen chosen by notification type or, for type 9, returns a result to
 * the caller and finishes.
 */
package com.galdelix.westland.home

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.announcement.AnnountDetailScreen
import com.galdelix.westland.attd.AttendenceActivity
import com.galdelix.westland.chat.ChatDetailActivity
import com.galdelix.westland.homework.HomeworkDetail
import com.galdelix.westland.login.User
import com.galdelix.westland.model.NotificationAllResponse
import com.galdelix.westland.model.NotificationAllResponse.Notification
import com.galdelix.westland.model.mFamilyId
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.isNetworkConnected
import com.galdelix.westland.utils.PreferenceManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.androidnetworking.interfaces.ParsedRequestListener

import org.jetbrains.anko.toast
import org.json.JSONObject

class ActivityNotificationList : ActivityBase(), SwipeRefreshLayout.OnRefreshListener,
    NotificationListAdapter.onClickItem {
    /**
     * The adapter is created in setRecylerView and stays null until then, so later calls go
     * through ?.
     */
    private var mAdapter: NotificationListAdapter? = null
    /**
     * Backs the adapter when it is created; each successful load replaces this reference and
     * passes the new list to updateData.
     */
    private var mDataList: ArrayList<Notification> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_list)
        onSetUpCrossBackPressToolbar(getString(R.string.toolbar_notification_list))
        setRecylerView(findViewById(R.id.rcyList))
        // Either network callback hides this progress bar, and swapRefresh hides it when offline.
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.VISIBLE
        // swapRefresh also registers the pull-to-refresh listener, so pulling does nothing until
        // this first call.
        swapRefresh()
        // Runs alongside the list load; it shows only an error toast.
        onUpdateCount()
    }

    private fun setRecylerView(rv: RecyclerView) {
        val verticalLayoutManager = LinearLayoutManager(this)
        rv.layoutManager = verticalLayoutManager
        rv.addItemDecoration(DividerItemDecoration(this, verticalLayoutManager.orientation))
        mAdapter = NotificationListAdapter(this, mDataList, this)
        rv.adapter = mAdapter

    }

    override fun onRefresh() {
        swapRefresh()
    }

    private fun swapRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.setOnRefreshListener(this)
        // When offline, both spinners stop, the current rows stay, no request is made and no
        // message is shown.
        if (!isNetworkConnected(this)) {
            findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
            findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
        } else
            getListAllNotificationRequest()
    }

    /**
     * The read request and the navigation run independently, so the new screen opens without
     * waiting for the server reply.
     */
    override fun onClick(notification: Notification, postion: Int) {
        onIsReadNotification(notification.id.toString(), postion)
        // Type 1 opens announcement detail, 7 opens chat, 6 homework and 2 attendance, and 9
        // returns to the caller; any other type only marks the row read.
        if (notification.notificationType.equals("1")) {
            startActivity(
                Intent(this, AnnountDetailScreen::class.java)
                    .putExtra("data", getString(R.string.event_type))
                    .putExtra("id", notification.notificationItemId.toString())
            )
        } else if (notification.notificationType.equals("7")) {
            startActivity(
                Intent(this, ChatDetailActivity::class.java)
                    .putExtra("data", getString(R.string.event_type))
                    .putExtra("id", notification.notificationItemId.toString())
            )
        } else if (notification.notificationType.equals("9")) {
            // Type 9 opens no screen: it hands key_notifiation = 9 back to the starting activity
            // through setResult and then closes this one.
            var lResultData = Intent()
            lResultData.putExtra("key_notifiation", "9")
            setResult(RESULT_OK, lResultData)
            finish()

        } else if (notification.notificationType.equals("6")) {
            // The homework and attendance screens receive the event marker under the type key, not
            // data.
            startActivity(
                Intent(this, HomeworkDetail::class.java)
                    .putExtra("type", getString(R.string.event_type))
                    .putExtra("id", notification.notificationItemId.toString())
            )
        } else if (notification.notificationType.equals("2")) {
            startActivity(
                Intent(this, AttendenceActivity::class.java)
                    .putExtra("type", getString(R.string.event_type))
                    .putExtra("id", notification.notificationItemId.toString())
            )
        }
    }

    private fun getListAllNotificationRequest() {
        // The saved login is read twice, once for the null test and once for familyid; without a
        // saved login, mFamilyId keeps whatever value it already held.
        if (PreferenceManager.getInstance(this)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null) {
            mFamilyId = PreferenceManager.getInstance(this)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
        }
        var connection = AndroidNetworking.get(WebService.baseLiveUrl + "family/get_notification")
            .setTag(this)
            .setPriority(Priority.MEDIUM).addQueryParameter("familyid", mFamilyId.toString())
            .build()
        connection.getAsObject(NotificationAllResponse::class.java, object :
            ParsedRequestListener<NotificationAllResponse> {
            override fun onResponse(mResponse: NotificationAllResponse) {
                findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
                // A null notifications field skips the empty check and falls through to the
                // assignment below as an empty list.
                if (mResponse.notifications != null) {
                    // An empty list shows a toast and returns early, so the rows from the previous
                    // load stay on screen.
                    if (mResponse.notifications?.size!! == 0) {
                        toast(getString(R.string.no_data_available))
                        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
                        return
                    }
                }
                findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
                mDataList.clear()
                // The response's list becomes the new mDataList; a null list becomes a new empty
                // list, which clears the screen.
                mDataList = mResponse.notifications ?: arrayListOf()
                mAdapter?.updateData(mDataList)
            }

            override fun onError(anError: ANError) {
                // Only the progress bar is hidden on failure, and the rows already shown stay.
                findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
                toast(getString(R.string.no_data_available))
            }
        })
    }

    private fun onIsReadNotification(notificationId: String, postion: Int) {

        // Marks one notification read by id; the position is used only to find the row to restyle
        // after success.
        var connection =
            AndroidNetworking.get(WebService.baseLiveUrl + "family/update_notification_read")
                .setTag(this)
                .setPriority(Priority.MEDIUM).addQueryParameter("id", notificationId).build()
        connection.getAsJSONObject(object : JSONObjectRequestListener {
            override fun onResponse(response: JSONObject?) {
                // Restyle the tapped row as read
                if (findViewById<RecyclerView>(R.id.rcyList) != null) {
                    // findViewHolderForAdapterPosition returns null when that row is not currently
                    // laid out, and the ?. chain then skips all the styling below.
                    var card =
                        findViewById<RecyclerView>(R.id.rcyList).findViewHolderForAdapterPosition(
                            postion
                        )?.itemView?.findViewById<CardView>(com.school.westland.R.id.card_view)
                    // A white background, a normal typeface and dark gray text make up the read
                    // look.
                    card?.setBackgroundColor(Color.parseColor("#ffffff"))
                    var typeFace = Typeface.defaultFromStyle(Typeface.NORMAL)
                    var title =
                        findViewById<RecyclerView>(R.id.rcyList).findViewHolderForAdapterPosition(
                            postion
                        )?.itemView?.findViewById<TextView>(com.school.westland.R.id.tvNotificationTitle)
                    var description =
                        findViewById<RecyclerView>(R.id.rcyList).findViewHolderForAdapterPosition(
                            postion
                        )?.itemView?.findViewById<TextView>(com.school.westland.R.id.tvDescription)
                    var date =
                        findViewById<RecyclerView>(R.id.rcyList).findViewHolderForAdapterPosition(
                            postion
                        )?.itemView?.findViewById<TextView>(com.school.westland.R.id.tvDateNotification)
                    title?.setTextColor(Color.DKGRAY)
                    description?.setTextColor(Color.DKGRAY)
                    date?.setTextColor(Color.DKGRAY)
                    title?.setTypeface(typeFace)
                    description?.setTypeface(typeFace)
                    date?.setTypeface(typeFace)
                }
            }

            // Failures are ignored, so the row keeps its unread look.
            override fun onError(anError: ANError) {
            }
        })

    }

    /**
     * Tells the server that the family has viewed its notifications, using the same saved-login
     * family id as the list request.
     */
    private fun onUpdateCount() {
        if (PreferenceManager.getInstance(this)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null)
            mFamilyId = PreferenceManager.getInstance(this)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid

        var connection =
            AndroidNetworking.get(WebService.baseLiveUrl + "family/update_notification_view")
                .setTag(this)
                .setPriority(Priority.MEDIUM).addQueryParameter(
                    "familyid",
                    mFamilyId.toString()
                ).build()
        connection.getAsJSONObject(object : JSONObjectRequestListener {
            // A successful reply needs no change to the screen.
            override fun onResponse(response: JSONObject?) {
            }

            // Only failures are shown, as a fixed toast.
            override fun onError(anError: ANError?) {
                toast("update count error")
            }
        })

    }
}
