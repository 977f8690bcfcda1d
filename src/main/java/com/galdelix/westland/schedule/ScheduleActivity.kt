/*
 * Shows a student's weekly schedule as seven day pages under a tab strip. It reads the student
 * record passed in the launching intent, builds a DayScheduleAdapter from that record's student
 * and class ids, and links the adapter's ViewPager to the tab bar. The selected tab index is kept
 * in the top-level mSelectPosition, which each tab selection updates and onDestroy resets to 0.
 */
package com.galdelix.westland.schedule

import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityScheduleBinding
import com.galdelix.westland.myaccount.ChildrendModelRespone
import com.galdelix.westland.utils.dayOfWeek
import com.google.android.material.tabs.TabLayout

/**
 * Top-level, so all code in the package reads this one value, and it keeps its value past the
 * activity until onDestroy resets it.
 */
var mSelectPosition = 0

class ScheduleActivity : BaseActivity<ActivityScheduleBinding, ScheduleViewModel>(),
    TabLayout.OnTabSelectedListener {

    override val mLayoutId = R.layout.activity_schedule
    override val mVariable = 1
    override val mViewModel by lazy { ScheduleViewModel(this) }
    var adapter: DayScheduleAdapter? = null
    private var mDataChild: ChildrendModelRespone.Lists? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mDataChild =
            (intent?.getSerializableExtra("data") as? ChildrendModelRespone.Lists)

        // Without the "data" extra the screen gets no toolbar title and no tabs.
        if (mDataChild == null) return

        onSetUpCrossBackPressToolbar(getString(R.string.schedule_toolbar))

        val tablayout = findViewById<TabLayout>(R.id.tbSchedule)
        val pager = findViewById<ViewPager>(R.id.vpSchedule)
        bindViewPagerTabs(tablayout, pager)

    }

    fun bindViewPagerTabs(tabLayout: TabLayout, viewPager: ViewPager) {

        adapter = DayScheduleAdapter(
            this, mDataChild?.studentid.toString(),
            mDataChild?.studentClassid.toString(),
            supportFragmentManager
        )
        viewPager.adapter = adapter
        // setupWithViewPager creates the tabs from the adapter's pages, so the labels can only be
        // set after it; a missing index just skips its label.
        tabLayout.setupWithViewPager(viewPager, true)
        tabLayout.getTabAt(0)?.text = getString(R.string.monday)
        tabLayout.getTabAt(1)?.text = getString(R.string.tuesday)
        tabLayout.getTabAt(2)?.text = getString(R.string.wednesday)
        tabLayout.getTabAt(3)?.text = getString(R.string.thursday)
        tabLayout.getTabAt(4)?.text = getString(R.string.friday)
        tabLayout.getTabAt(5)?.text = getString(R.string.saturday)
        tabLayout.getTabAt(6)?.text = getString(R.string.sunday)
        // The listener is registered before the select below, so the first selection is also
        // stored in mSelectPosition.
        tabLayout.addOnTabSelectedListener(this)

        tabLayout.getTabAt(dayOfWeek())?.select()

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws here rather than leaving a stale position.
        mSelectPosition = tab?.position ?: throw NullPointerException()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        mSelectPosition = 0
    }
}
