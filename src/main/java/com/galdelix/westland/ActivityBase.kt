/*
 * Supplies shared behaviour for activities that extend it: a toolbar with a back arrow, finishing
 * on that arrow's press, cancelling notifications, mapping day numbers to localized names, and
 * passing the base context through LocaleHelper. The toolbar setup and the menu handler work as a
 * pair, since the arrow it installs raises android.R.id.home.
 */
package com.galdelix.westland

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.galdelix.westland.utils.LocaleHelper

open class ActivityBase : AppCompatActivity() {

    /**
     * Call this after the content view is set. The chained findViewById on tlToolbar has no null
     * check, but the title TextView does, so a missing tvToolbarTitle is just skipped.
     */
    fun onSetUpCrossBackPressToolbar(toolbarTitle: String) {
        setSupportActionBar(findViewById(R.id.tlToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        findViewById<Toolbar>(R.id.tlToolbar)
            .findViewById<TextView>(R.id.tvToolbarTitle)
            ?.text = toolbarTitle
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
    fun removeNotification(mContext: Context, mNotificationId: Int) {
        val ns = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        ns.cancel(mNotificationId)
    }
    /**
     * Days run from 1 for Monday to 7 for Sunday; any other number, such as 0 or 8, returns an
     * empty string.
     */
    fun getDay(numDay: Int, context: Context): String {
        return when (numDay) {
            1 -> context.getString(R.string.monday)

            2 -> context.getString(R.string.tuesday)

            3 -> context.getString(R.string.wednesday)

            4 -> context.getString(R.string.thursday)

            5 -> context.getString(R.string.friday)

            6 -> context.getString(R.string.saturday)

            7 -> context.getString(R.string.sunday)

            else -> ""
        }
    }
    override fun attachBaseContext(newBase: Context?) {
        try {
            if (newBase == null) {
                throw IllegalStateException("Base context already set")
            }
            // Only above N_MR1 (API 25) is the context wrapped by LocaleHelper.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                super.attachBaseContext(LocaleHelper.wrap(newBase))
            } else {
                super.attachBaseContext(newBase)
            }
        } catch (e: Exception) {
        }
    }
}
