/*
 * Hosts the attendance screen: a toolbar with a title and today's date above tabs driven by
 * TabsPagerAttdAdapter in a ViewPager. The launching intent's attd extra picks the opening tab. On
 * every resume it deletes the notifications that getArrayNotification returns for "2" and removes
 * each one through removeNotification. Back and the toolbar home button lead to MainActivity,
 * launching it when CheckActivityUtils reports it is not visible.
 */
package com.galdelix.westland.attd

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.database.AppDatabase
import com.galdelix.westland.database.NotificationDatabase
import com.galdelix.westland.databinding.ActivityAttendentBinding
import com.galdelix.westland.home.MainActivity
import com.galdelix.westland.utils.CheckActivityUtils
import com.google.android.material.tabs.TabLayout

import java.text.SimpleDateFormat
import java.util.Date

class AttendenceActivity : BaseActivity<ActivityAttendentBinding,AttdViewModel>() {
    override val  mLayoutId = R.layout.activity_attendent
    override val mVariable = 1
    /**
     * by lazy creates the view model on first read and returns that same instance afterwards.
     */
    override val mViewModel: AttdViewModel by lazy { AttdViewModel(this) }


    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var adapter: TabsPagerAttdAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mTitleBar=this.resources.getString(R.string.attd_toolbar)

        initDefaultToolBar(mTitleBar)


        adapter = TabsPagerAttdAdapter(supportFragmentManager, this)
        val pager = findViewById<ViewPager>(R.id. pager)
        pager.adapter = adapter
        val tabLayout = findViewById<TabLayout>(R.id. tabs_layout)
        // setupWithViewPager takes the tab count and titles from the pager's adapter, which is why
        // the adapter is set first.
        tabLayout.setupWithViewPager(findViewById(R.id. pager))
        // A missing extra defaults to 0 and opens the first tab; any other value, such as 1 or 5,
        // opens the second.
        if (intent.getIntExtra("attd",0)==0){
            findViewById<ViewPager>(R.id. pager).currentItem=0
        }else {
            findViewById<ViewPager>(R.id. pager).currentItem=1
        }
    }
    private fun initDefaultToolBar(mTitleBar:String) {
        setSupportActionBar(findViewById<Toolbar>(R.id. mGeneralToolBar))
        // The !! calls depend on setSupportActionBar having just installed the toolbar, and the
        // built-in title is hidden in favour of the general_title_toolbar TextView.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val mTitleTv = findViewById<TextView>(R.id.   general_title_toolbar)
        if (mTitleTv != null) {
            mTitleTv.text = mTitleBar
        }
        // Today's date in the device's default locale and time zone, as a four-digit year, month
        // and day joined by hyphens.
        val df = SimpleDateFormat("yyyy-MM-dd")
        val formattedDate = df.format(Date())
        val tvCelandarDate = findViewById<TextView>(R.id.  general_tv_celandar)
        tvCelandarDate.text=formattedDate

        val mTabLayout = findViewById<TabLayout>(R.id.   tabs_layout)
        mTabLayout?.visibility = View.VISIBLE


    }

    override fun onResume() {
        super.onResume()
        // The cast throws unless the query returns an ArrayList; each entry is deleted by its type
        // and its system notification removed by androidNotificationId.
        val mList= AppDatabase.getAppDatabase(this).queryNotification().getArrayNotification("2") as ArrayList<NotificationDatabase>
        if (mList.isNotEmpty()){
            for (item in mList.iterator()){
                AppDatabase.getAppDatabase(this).queryNotification().deleteByUserId(item.type)
                removeNotification(this, item.androidNotificationId)
            }
        }
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_celandar,menu)
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId){
            // The home id is the up arrow enabled in initDefaultToolBar; it acts like back, and
            // super is still called afterwards.
            android.R.id.home->{
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onBackPressed() {
        // When MainActivity is not visible, CLEAR_TOP with NEW_TASK brings it up and clears any
        // activities above an existing instance, and this screen finishes; otherwise normal back
        // behaviour applies.
        if (!CheckActivityUtils.isIsMainActivityVisible()) {
            val intent =  Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }else{
            super.onBackPressed()
        }
    }
}
