/*
 * Hosts a two-tab payment screen backed by PaymentVPagerAdapter, and on each resume clears stored
 * notifications matching "4" along with their system notifications. onCreate finds the TabLayout
 * and ViewPager and hands them to bindViewPagerTabs, which attaches the adapter, links the tabs
 * and labels them. Both the back key and the toolbar home button go through onBackPressed. If
 * MainActivity is not running, onBackPressed opens it in a fresh task.
 */
package com.galdelix.westland.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.viewpager.widget.ViewPager
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.database.AppDatabase
import com.galdelix.westland.databinding.ActivityPaymentBinding
import com.galdelix.westland.home.MainActivity
import com.google.android.material.tabs.TabLayout

class PaymentActivity : BaseActivity<ActivityPaymentBinding, PaymentViewModel>(),
    TabLayout.OnTabSelectedListener {

    override val mLayoutId = R.layout.activity_payment
    override val mVariable = 1
    private val viewModel: PaymentViewModel by lazy { PaymentViewModel(this) }
    var adapter: PaymentVPagerAdapter? = null
    override val mViewModel: PaymentViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetUpCrossBackPressToolbar(resources.getString(R.string.payment_toolbar))

        val mTabLayout=findViewById<TabLayout>(R.id.tbPayment)
        val mViewPager=findViewById<ViewPager>(R.id.viewPagerPayment)
        this.bindViewPagerTabs(mTabLayout,mViewPager)

    }
    fun bindViewPagerTabs(tabLayout: TabLayout,viewPager: ViewPager){
        adapter = PaymentVPagerAdapter(this, supportFragmentManager)
        viewPager.adapter = adapter
        // Labels are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter. If the adapter gives fewer than two pages, getTabAt returns null and the safe
        // calls skip that label.
        findViewById<TabLayout>(R.id.tbPayment).setupWithViewPager(viewPager, true)
        findViewById<TabLayout?>(R.id.tbPayment)?.getTabAt(0)
            ?.setText(getString(R.string.next_payment))
        findViewById<TabLayout?>(R.id.tbPayment)?.getTabAt(1)
            ?.setText(getString(R.string.history_payment))
        tabLayout.addOnTabSelectedListener(this)
        tabLayout.getTabAt(0)?.select()
    }

    override fun onResume() {
        super.onResume()

        val mActivityContext: Context = this@PaymentActivity
        val mNotification = AppDatabase.getAppDatabase(mActivityContext).queryNotification()
            .getArrayNotification("4")
        // Each matching row is deleted by its type field and its system notification is removed by
        // androidNotificationId, so every return to this screen clears new ones again.
        mNotification.forEach {
            AppDatabase.getAppDatabase(mActivityContext).queryNotification()
                .deleteByUserId(it.type)
            removeNotification(mActivityContext, it.androidNotificationId)
        }


    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        // For the home item, onBackPressed has already run by this point; the result of super is
        // still returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val mCheckActivityRunning: Boolean =
            isActivityRunning(this, MainActivity::class.java)
        Log.v("TAG Payment:", "" + mCheckActivityRunning)
        if (!mCheckActivityRunning) {
            val MainIntent = Intent(this@PaymentActivity, MainActivity::class.java)
            // flags and then addFlags combine CLEAR_TOP, CLEAR_TASK and NEW_TASK, so MainActivity
            // starts as the root of a new task. finishAffinity then finishes this activity and
            // those below it with the same affinity.
            MainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            MainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(MainIntent)
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }
}
