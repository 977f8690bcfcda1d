/*
 * Shows the contact screen as two swipeable tabs, campuses and inquiry. onCreate sets the toolbar
 * title, then calls bindViewPagerTabs. That method attaches a ContactUsVPagerAdapter to the
 * ViewPager, links the TabLayout to it, labels both tabs and registers the activity as the tab
 * listener.
 */
package com.galdelix.westland.fristpage.contactus

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityContactUsBinding
import com.google.android.material.tabs.TabLayout

class ContactUsActivity : BaseActivity<ActivityContactUsBinding, ContactUsViewModel>(), TabLayout.OnTabSelectedListener {
    override val mViewModel: ContactUsViewModel by lazy { ContactUsViewModel(this) }
    override val mLayoutId: Int = R.layout.activity_contact_us
    override val mVariable: Int = 1
    private lateinit var adapter: ContactUsVPagerAdapter


    @SuppressLint("PrivateResource")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetUpCrossBackPressToolbar(resources.getString(R.string.toolbar_contact))

        val mTab = findViewById<TabLayout>(R.id.tbCampuses)
        val mViewPager = findViewById<ViewPager>(R.id.viewPagerPayment)
        bindViewPagerTabs(mTab, mViewPager)
    }

    private fun bindViewPagerTabs(tabLayout: TabLayout, viewPager: ViewPager) {
        adapter = ContactUsVPagerAdapter(this, supportFragmentManager)
        viewPager.adapter = adapter
        // setupWithViewPager builds the tabs from the adapter, so the labels below must be set
        // after this call or they would be replaced.
        tabLayout.setupWithViewPager(viewPager, true)

        tabLayout?.getTabAt(0)?.text = getString(R.string.string_campus)
        tabLayout?.getTabAt(1)?.text = getString(R.string.string_injuiry)
        tabLayout?.addOnTabSelectedListener(this)
        // Selecting tab 0 opens the screen on the campus page.
        tabLayout?.getTabAt(0)?.select()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        findViewById<TabLayout>(R.id.tbCampuses)?.apply {
            // Looks up the TabLayout again by id and selects the tab at the chosen position; a
            // null tab makes the cast to Int throw.
            this.getTabAt(tab?.position as Int)?.select()
        }
    }
}
