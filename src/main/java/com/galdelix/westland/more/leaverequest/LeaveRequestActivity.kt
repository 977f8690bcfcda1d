/*
 * Hosts the leave request screen as a two-tab pager whose starting tab comes from the launching
 * intent's "data" extra, defaulting to 0. Before the tabs are bound, onCreate also deletes the
 * stored notifications returned for the key "10". bindViewPagerTabs must run after mCurrentPos is
 * read so that the requested tab gets selected. Back navigation, including the toolbar home
 * button, starts MainActivity when the application reports that the main activity is not visible.
 */
package com.galdelix.westland.more.leaverequest

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.viewpager.widget.ViewPager
import com.galdelix.westland.ActivityBase
import com.galdelix.westland.HarrodApplication
import com.galdelix.westland.R
import com.galdelix.westland.database.AppDatabase
import com.galdelix.westland.home.MainActivity
import com.google.android.material.tabs.TabLayout

class LeaveRequestActivity : ActivityBase() {

    /**
     * Tab index to select. Going by the titles set below, 0 is the make-request tab and 1 is the
     * list tab.
     */
    var mCurrentPos = 0

    var adapter: RequestLeavePagerAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.leave_request_activity)
        onSetUpCrossBackPressToolbar(getString(R.string.leave_request))
        if (intent !== null){
            mCurrentPos = intent.getIntExtra("data", 0)
            // Deletes each notification returned for this key by its own type value.
            AppDatabase.getAppDatabase(this).queryNotification().getArrayNotification("10").forEach {
                AppDatabase.getAppDatabase(this).queryNotification().deleteByUserId(it.type)
            }
        }

        val tabLayout = findViewById<TabLayout>(R.id.tbRequestLeave)
        val viewPager = findViewById<ViewPager>(R.id.viewPagerRequestLeave)
        bindViewPagerTabs(tabLayout, viewPager)

    }

    fun bindViewPagerTabs(tabLayout: TabLayout, viewPager: ViewPager) {

        adapter = RequestLeavePagerAdapter(this, supportFragmentManager)

        viewPager.setAdapter(adapter)
        tabLayout.setupWithViewPager(viewPager, true)
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter and would replace any earlier text.
        tabLayout.getTabAt(0)?.setText(getString(R.string.tab_make_request_leave))
        tabLayout.getTabAt(1)?.setText(getString(R.string.tab_list_request_leave))

        /// select the tab requested by the launching intent
        val tab = tabLayout.getTabAt(mCurrentPos)
        tab?.select()
    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {

        // If the main screen is not visible, this activity finishes and opens MainActivity instead
        // of just popping back.
        if(!HarrodApplication.getInstance().activityVisibleMain) {

            finish()
            startActivity(Intent(this, MainActivity::class.java))
        }
        else
        super.onBackPressed()
    }

}
