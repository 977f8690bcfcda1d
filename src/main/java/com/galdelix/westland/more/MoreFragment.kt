/*
 * Shows the "more" menu as a three-column grid built by MoreAdapter, and turns each tapped
 * position, passed back through invoke, into an action. Most actions start another screen. Some
 * also delete stored notification rows and refresh the adapter's badges. One opens a
 * change-password dialog that checks its fields, checks the network, then sends the request with
 * this fragment as the callback; a status of 1 logs the user out to OptionScreenActivity. A
 * broadcast receiver is created in onStart, registered in onResume and unregistered in onPause,
 * and refreshes the grid when a "pushNotification" broadcast arrives.
 */
package com.galdelix.westland.more

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.BaseFragment
import com.galdelix.westland.R
import com.galdelix.westland.announcement.AnnouncemetActivity
import com.galdelix.westland.balance.BalanceActivity
import com.galdelix.westland.changepin.ActivityChangePin
import com.galdelix.westland.chat.ChatActivity
import com.galdelix.westland.child.ChildActivity
import com.galdelix.westland.database.AppDatabase
import com.galdelix.westland.databinding.FragmentMoreBinding
import com.galdelix.westland.fristpage.OptionScreenActivity
import com.galdelix.westland.login.User
import com.galdelix.westland.model.ChangePasswordRequestModel
import com.galdelix.westland.more.eatingreport.EatingReportActivity
import com.galdelix.westland.more.examschedule.ExamScheduleActivity
import com.galdelix.westland.more.foodschedule.FoodScheduleActivity
import com.galdelix.westland.more.myqrcode.MyQRCode
import com.galdelix.westland.more.recordscore.StudentListActivity
import com.galdelix.westland.myaccount.MyAccountActivity
import com.galdelix.westland.payment.PaymentActivity
import com.galdelix.westland.school_contact.SchoolCampusActivity
import com.galdelix.westland.teacher_contact.TeacherContactActivity
import com.galdelix.westland.timeline.TimeLineActivity
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.bumptech.glide.Glide
import com.onesignal.shortcutbadger.ShortcutBadger
import com.tuonbondol.networkutil.isNetworkConnected

import de.hdodenhof.circleimageview.CircleImageView

class MoreFragment : BaseFragment<FragmentMoreBinding, MoreViewModel>(),
    ChangePasswordRequestModel.RequestCallback, Function1<Int, Unit> {


    override val mLayoutId: Int
        get() = R.layout.fragment_more
    // data binding variable id
    override val mVariable: Int
        get() = 1
    /**
     * Built lazily on first read, so activity!! throws if that first read happens while the
     * fragment is not attached.
     */
    override val viewModel: MoreViewModel by lazy { MoreViewModel(activity!!) }

    /**
     * Assigned in onViewCreated, before anything reads it.
     */
    private lateinit var viewManager: RecyclerView.LayoutManager
    private var viewAdapter: MoreAdapter? = null

    /**
     * Passed to MoreAdapter as its backing list; this fragment only clears it and never adds items
     * itself.
     */
    private var myDataset = ArrayList<ItemModel>()
    /**
     * Null until onStart creates it; onResume dereferences it with !!, which relies on onStart
     * always running before onResume.
     */
    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null

    private var mRecyclerView: RecyclerView? = null

    /**
     * Builds and shows a new dialog on every call, replacing whatever mAlertDialog held before.
     */
    private fun onShowChangPassword() {
        var alert = AlertDialog.Builder(activity!!)

        var dialog_layout = layoutInflater.inflate(R.layout.change_password_dailog, null)
        alert.setView(dialog_layout)
        // Kept in a field so the Cancel button and onRequestResponseError can dismiss it.
        mAlertDialog = alert.create()

        val Profile_image_drawer = dialog_layout.findViewById<View>(R.id.profile_image_drawer) as CircleImageView
        val mAccountTitle = dialog_layout.findViewById<View>(R.id.mAccountTitle) as TextView
        val mOldPassword = dialog_layout.findViewById<View>(R.id.edold_password) as EditText
        val mNewPassword = dialog_layout.findViewById<View>(R.id.ednew_password) as EditText
        val mNewPasswordConfirm = dialog_layout.findViewById<View>(R.id.ednew_password_confirm) as EditText

        // The header shows the family code and picture only when saved login data exists;
        // otherwise it keeps the layout's defaults.
        if (PreferenceManager.getInstance(activity).getSavedObjectFromPreference(
                Constance.KEY_LOGIN_DATA,
                User::class.java
            ) != null
        ) {
            val family_code =
                PreferenceManager.getInstance(activity).getSavedObjectFromPreference(
                    Constance.KEY_LOGIN_DATA,
                    User::class.java
                ).user_info.family_code
            val user_profile =
                PreferenceManager.getInstance(activity).getSavedObjectFromPreference(
                    Constance.KEY_LOGIN_DATA,
                    User::class.java
                ).user_info.image
            mAccountTitle.text = family_code
            // If the picture fails to load, im_error is shown instead.
            Glide.with(context)
                .load(user_profile)
                .error(R.drawable.im_error)
                .into(Profile_image_drawer)
        }


        val mBtNo = dialog_layout.findViewById<View>(R.id.btn_cancel) as Button
        mBtNo.setOnClickListener {
            mAlertDialog?.dismiss()
        }

        val mBtYes = dialog_layout.findViewById<View>(R.id.btn_changePwd) as Button
        // The checks run in order and the first failure shows a toast and stops, so old "x", new
        // "a" and confirm "b" gives only the mismatch toast.
        mBtYes.setOnClickListener {
             if (mOldPassword.text.toString().isEmpty()) {
                Toast.makeText(it.context, "Old Password is empty", Toast.LENGTH_SHORT).show()
                 return@setOnClickListener
            }
            else if (mNewPassword.text.toString().isEmpty()) {
                Toast.makeText(it.context, "New Password is empty", Toast.LENGTH_SHORT).show()
                 return@setOnClickListener
            }
            else if (mNewPasswordConfirm.text.toString().isEmpty()) {
                Toast.makeText(it.context, "Confirm New Password is empty", Toast.LENGTH_SHORT).show()
                 return@setOnClickListener
            }
            else if (mNewPassword.text.toString() != mNewPasswordConfirm.text.toString()) {
                Toast.makeText(
                    it.context,
                    "New Password & Confirm New Password Not Match.",
                    Toast.LENGTH_SHORT
                ).show()
                 return@setOnClickListener
            }

            // The network check comes after the field checks, so empty or mismatched fields are
            // reported even when offline.
            if (!it.context.isNetworkConnected()) {
                Toast.makeText(
                    it.context,
                    resources.getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // The dialog stays open while the request runs; the result comes back through
            // onRequestResponseSuccess or onRequestResponseError.
            ChangePasswordRequestModel(activity!!).RequestChangePassword(
                this,
                mOldPassword.text.toString(),
                mNewPassword.text.toString()
            )

        }
        // Back presses and taps outside do not close the dialog, so it closes only through Cancel,
        // an error, or leaving the screen after success.
        mAlertDialog?.setCancelable(false)
        mAlertDialog?.show()
    }

    /**
     * Called by MoreAdapter with the tapped grid position; 0 to 16 each open one screen, and any
     * other value does nothing.
     */
    override fun invoke(mPostion: Int) {
        when (mPostion) {
            0 -> {
                activity?.startActivity(Intent(activity, MyAccountActivity::class.java))
            }
            1 -> {
                activity?.startActivity(Intent(activity, ChatActivity::class.java))
                // Clears stored notification rows whose user id is "7", then has the adapter
                // redraw its counts.
                AppDatabase.getAppDatabase(activity).queryNotification().deleteByUserId("7")
                viewAdapter?.updateNotification(activity!!)
            }
            2 -> {
                // Hands the URL saved in preferences to whichever app handles ACTION_VIEW.
                activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(PreferenceManager.getInstance(activity)?.url.toString())
                    )
                )
            }
            3 -> {
                activity?.startActivity(Intent(activity, AnnouncemetActivity::class.java))
                // Same clear-and-refresh pattern as the chat item, using id "1".
                AppDatabase.getAppDatabase(activity).queryNotification()
                    .deleteByUserId("1")
                viewAdapter?.updateNotification(activity!!)
            }
            4 -> {
                activity?.startActivity(Intent(activity, PaymentActivity::class.java))
                // Same clear-and-refresh pattern, using id "4".
                AppDatabase.getAppDatabase(activity).queryNotification()
                    .deleteByUserId("4")
                viewAdapter?.updateNotification(activity!!)
            }
            5 -> {
                activity?.startActivity(Intent(activity, ChildActivity::class.java))
            }
            6 -> {
                activity?.startActivity(Intent(activity, SchoolCampusActivity::class.java))
            }
            7 -> {
                activity?.startActivity(Intent(activity, TeacherContactActivity::class.java))
            }
            8 -> {
                activity?.startActivity(Intent(activity, TimeLineActivity::class.java))
            }
            9 -> {
                onShowChangPassword()
            }
            10 -> {
                activity?.startActivity(Intent(activity, BalanceActivity::class.java))
            }
            11 -> {
                activity?.startActivity(Intent(activity, StudentListActivity::class.java))
            }
            12 -> {
                activity?.startActivity(Intent(activity, EatingReportActivity::class.java))
            }
            13 -> {
                activity?.startActivity(Intent(activity, ExamScheduleActivity::class.java))
            }
            14 -> {
                activity?.startActivity(Intent(activity, FoodScheduleActivity::class.java))
            }
            15 -> {
                activity?.startActivity(Intent(activity, MyQRCode::class.java))
            }
            16 -> {
                activity?.startActivity(Intent(activity, ActivityChangePin::class.java))
            }
        }
    }

    /**
     * Refers to the most recently built password dialog and is reassigned each time the dialog
     * opens.
     */
    var mAlertDialog: AlertDialog? = null
    override fun onRequestResponseSuccess(mResponse: ChangePasswordRequestModel.ChangePasswordData) {
        // Only status 1 counts as success; any other status leaves the dialog open and does
        // nothing.
        if (mResponse.status == 1) {
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
            // return here; the saved login is cleared afterwards.
            activity?.startActivity(Intent(activity, OptionScreenActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            PreferenceManager.getInstance(activity).loginClear()
        }
    }

    override fun onRequestResponseError(mError: String) {
        // The toast appears only when a dialog has been built, so an error before any dialog
        // existed is silent.
        if (mAlertDialog != null) {
            mAlertDialog?.dismiss()
            Toast.makeText(view?.context, "Change password fail", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Three items per row.
        viewManager = GridLayoutManager(activity, 3)
        // Emptied before the adapter is built so that a recreated view does not keep items from an
        // earlier one.
        myDataset.clear()
        viewAdapter = MoreAdapter(activity!!, myDataset, this)

        // Looks rvMore up through the activity's view hierarchy, not the fragment's own view.
        mRecyclerView = activity!!.findViewById<RecyclerView>(R.id.rvMore).apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)

            // use a grid layout manager
            layoutManager = viewManager

            adapter = viewAdapter
        }

        // Fills the grid for the first time.
        viewAdapter!!.updateDataAdapter()

    }

    override fun onResume() {
        super.onResume()

        // Registered on every resume and matched by the unregister call in onPause, so the
        // receiver is only active while the screen is in front.
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(
            mRegistrationBroadcastReceiver!!,
            IntentFilter("pushNotification")
        )

        // Refreshes on each return to the screen so counts changed elsewhere are shown.
        if (viewAdapter != null)
            viewAdapter!!.updateDataAdapter()


        // Clear Counter
        if (ShortcutBadger.isBadgeCounterSupported(activity)) {
            ShortcutBadger.removeCount(activity)
        }

    }

    override fun onPause() {
        // Skips unregistering when no receiver was created.
        mRegistrationBroadcastReceiver?.let { LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(it) }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // A new receiver is made on each start; the previous one was already unregistered in
        // onPause.
        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts without a "type" extra are ignored.
                if (intent.action == "pushNotification" && intent.getStringExtra("type") != null) {
                    if (viewAdapter != null)
                        viewAdapter!!.updateDataAdapter()
                }
            }
        }
    }
}
