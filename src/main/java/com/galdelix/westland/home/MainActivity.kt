/*
 * Runs the home screen: a tabbed pager whose icons are tinted by selection state, plus a toolbar
 * notification icon that shows a count badge. onCreate builds the tabs and picks the starting tab
 * from the launching intent. onStart creates a local broadcast receiver, onResume registers it for
 * "pushNotification" and refreshes the count, and onPause unregisters it, so the receiver must
 * exist before onResume runs. Each count fetch asks the server by family id and writes the result
 * into the badge layer of the menu icon captured in onCreateOptionsMenu. Back navigation either
 * returns to the first page or restarts the option screen in a new task.
 */
package com.galdelix.westland.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.HarrodApplication
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityMainBinding
import com.galdelix.westland.fristpage.OptionScreenActivity
import com.galdelix.westland.fristpage.SettingActivity
import com.galdelix.westland.login.User
import com.galdelix.westland.model.mFamilyId
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.BadgeDrawable
import com.galdelix.westland.utils.CheckActivityUtils
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.sdk25.coroutines.onContextClick
import org.json.JSONObject

class MainActivity : BaseActivity<ActivityMainBinding, HomeViewModel>(), TabLayout.OnTabSelectedListener {
    var adapter: ViewPagerAdapter? = null
    /**
     * Null until the options menu is inflated, so a count response that arrives before that leaves
     * no badge to update.
     */
    var icon: LayerDrawable? = null

    /**
     * Created in onStart, registered in onResume and unregistered in onPause.
     */
    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null

    override val mVariable: Int = 1

    override val mLayoutId: Int = R.layout.activity_main

    override val mViewModel: HomeViewModel
            by lazy { HomeViewModel(this) }

    /**
     * Indexed by tab position in bindViewPagerTabs, so the adapter may supply at most four tabs.
     */
    val tabIcon: MutableList<Int> = mutableListOf(R.drawable.ic_home_black_24dp, R.drawable.ic_home_tab_homework,
        R.drawable.ic_home_tab_timeline, R.drawable.ic_home_tab_learning_goal)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared again in onDestroy and onBackPressed.
        CheckActivityUtils.setIsMainActivityVisible(true)
        SetUpHomeToolBar("")
        // Kept so onResume can detect a language change made in the settings screen and recreate
        // the activity.
        mStrLanguage = PreferenceManager.getInstance(this)?.language.toString()
        val tabLayout: TabLayout = findViewById(R.id.tabs)
        val viewPager: ViewPager = findViewById(R.id.viewPager)
        bindViewPagerTabs(tabLayout = tabLayout, viewPager = viewPager)
        findViewById<Toolbar?>(R.id.toolbar)?.apply {
            // The home area inside the toolbar acts as a back button.
            findViewById<RelativeLayout?>(R.id.imgHome)?.apply {
                onClick {
                    onBackPressed()
                }
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // Kept so setBadgeCount can redraw the badge on later count responses.
        icon = menu?.findItem(R.id.action_notification_list)?.icon as LayerDrawable
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_change_lang -> {
                startActivity(
                    Intent(this, SettingActivity::class.java)
                )
            }
            R.id.action_notification_list -> {
                // Request code 9; onActivityResult switches to the third tab when the list returns
                // "9".
                startActivityForResult(Intent(this, ActivityNotificationList::class.java), 9)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun bindViewPagerTabs(tabLayout: TabLayout, viewPager: ViewPager) {
        adapter = ViewPagerAdapter(this, this.supportFragmentManager)
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager, true)
        tabLayout.addOnTabSelectedListener(this)
        val tabCount = findViewById<TabLayout?>(R.id.tabs)!!.tabCount
        // Every tab starts with its icon and the unselected tint; onTabSelected turns the chosen
        // one white.
        for (i in 0 until tabCount) {
            findViewById<TabLayout?>(R.id.tabs)?.getTabAt(i)?.setIcon(tabIcon[i])
            val color = ContextCompat.getColor(this, R.color.colorUnSelected)
            findViewById<TabLayout?>(R.id.tabs)?.getTabAt(i)?.icon?.setColorFilter(color, PorterDuff.Mode.SRC_IN)

        }
        // No "type" extra opens the first tab, "9" opens the third, and any other value leaves the
        // pager's default tab.
        if (intent?.getStringExtra("type") == null) {
            tabLayout.getTabAt(0)?.select()
        } else {
            if (intent?.getStringExtra("type") == "9") {
                tabLayout.getTabAt(2)?.select()
            }

        }

        tabLayout.getTabAt(0)?.customView?.setOnClickListener {
            onBackPressed()
        }

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        val color = ContextCompat.getColor(this, R.color.colorWhite)
        tab?.icon?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val color = ContextCompat.getColor(this, R.color.colorUnSelected)
        tab?.icon?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val color = ContextCompat.getColor(this, R.color.colorWhite)
        tab?.icon?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        // A context click on the selected tab's view closes this screen.
        tab?.view?.onContextClick {
            finish()
        }
    }

    override fun onDestroy() {
        HarrodApplication.getInstance().activityMainPaused()
        CheckActivityUtils.setIsMainActivityVisible(false)
        super.onDestroy()
    }

    override fun onBackPressed() {
        CheckActivityUtils.setIsMainActivityVisible(false)
        // Both branches mark the first page paused; if it is still visible a normal back returns
        // to it, otherwise the option screen is started as a new task and finishAffinity closes
        // this task's activities.
        when (HarrodApplication.getInstance().activityVisibleFirstPage) {
            true -> {
                HarrodApplication.getInstance().activityFirstPagePaused()
                super.onBackPressed()
            }
            else -> {
                HarrodApplication.getInstance().activityFirstPagePaused()
                val intent = Intent(this, OptionScreenActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
                finishAffinity()
            }
        }
    }

    private fun setBadgeCount(context: Context, icon: LayerDrawable, count: String) {
        val badge: BadgeDrawable
        // An existing BadgeDrawable in the badge layer is reused, otherwise a new one is made.
        val reuse = icon.findDrawableByLayerId(R.id.ic_group_count)
        if (reuse != null && reuse is BadgeDrawable) {
            badge = reuse
        } else {
            badge = BadgeDrawable(context)
        }
        badge.setCount(count)
        // mutate stops the layer change from reaching other drawables that share this icon's
        // state.
        icon.mutate()
        icon.setDrawableByLayerId(R.id.ic_group_count, badge)
    }

    override fun onResume() {
        super.onResume()
        try {
            val language = PreferenceManager.getInstance(this)?.language.toString()
            // Comparing with the value saved in onCreate; a difference recreates the screen so
            // resources reload in the new language.
            if (mStrLanguage != language) {
                mStrLanguage = PreferenceManager.getInstance(this)?.language.toString()
                recreate()
            }
            // Any exception in this block, including a null receiver, is printed and swallowed,
            // which also skips the count fetch.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                mRegistrationBroadcastReceiver!!,
                IntentFilter("pushNotification")
            )
            onGetCountNotification()
        } catch (e: Exception) {
            println(e)
        }
    }

    override fun onPause() {
        mRegistrationBroadcastReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        super.onPause()
    }

    fun onGetCountNotification() {
        // The family id is refreshed from the saved login when one exists; otherwise the last
        // value already held in mFamilyId is sent.
        if (PreferenceManager.getInstance(this).getSavedObjectFromPreference(
                Constance.KEY_LOGIN_DATA,
                User::class.java
            ) != null
        ) {
            mFamilyId = PreferenceManager.getInstance(this)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
        }

        // The request runs asynchronously, so the badge updates after onResume has returned.
        AndroidNetworking.get(WebService.baseLiveUrl + "family/get_notification_view_count")
            .addQueryParameter("familyid", mFamilyId.toString())
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject?) {
                    // The count is passed on as text, so a value of 3 becomes "3"; a null response
                    // gives the string "null".
                    val result = response?.get("notification_count")
                    icon?.let {
                        setBadgeCount(this@MainActivity, it, result.toString())
                    }
                }

                override fun onError(anError: ANError?) {
                    // Failures are only printed and the badge keeps its previous count.
                    println("error:" + anError)
                }

            })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result carrying "9" switches tabs; anything else leaves the current
        // tab.
        if (resultCode == RESULT_OK) {
            when (data?.getStringExtra("key_notifiation")) {
                "9" -> findViewById<TabLayout?>(R.id.tabs)?.getTabAt(2)?.select()

            }
        }
    }

    override fun onStart() {
        HarrodApplication.getInstance().activityMainResumed()
        super.onStart()
        // A fresh receiver is made on each start; the old one was already unregistered in onPause,
        // so onResume always registers the current instance.
        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                // Each push broadcast triggers a new count fetch and badge refresh.
                if (intent.action == "pushNotification") {
                    println("UpdateNotifiation  " + intent.getStringExtra("type"))
                    onGetCountNotification()

                }
            }
        }
    }
}
