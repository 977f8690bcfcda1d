/*
 * Generic base for data-bound activities: onCreate inflates the subclass's layout and binds its
 * view model and extra variables. The other members set up the toolbar, show a no-internet
 * snackbar, check running tasks, cancel notifications and pass the base context through
 * LocaleHelper. Subclasses supply mLayoutId, mVariable and mViewModel, which are all read during
 * onCreate and must be usable by then. The back-arrow toolbar and onOptionsItemSelected work
 * together through android.R.id.home, which finishes the activity.
 */
package com.galdelix.westland

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galdelix.westland.utils.LocaleHelper
import com.google.android.material.snackbar.Snackbar
import java.util.HashMap
import java.util.Locale

abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    // Initialize the binding
    private var mBinding: B? = null

    // Store the layout id here
    @get:LayoutRes
    protected abstract val mLayoutId: Int

    // Store a variable of
    // onCreate method
    // to be used for variable id
    protected abstract val mVariable: Int

    // Store a variable of
    // onCreate method to be used
    // for the viewModel variable
    protected abstract val mViewModel: VM

    // Return hashmap object of variables
    // other than mViewModel
    protected open val mVariables: HashMap<Int, Any>
        get() = HashMap()

    protected var mStrLanguage: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // This must follow super.onCreate; it sets the layout and returns the binding that every
        // later setVariable goes through.
        mBinding = DataBindingUtil.setContentView(this, mLayoutId)
        mBinding?.setVariable(mVariable, mViewModel)
        // Extra variables are set after the view model, so an entry whose id equals mVariable
        // replaces the view model in the layout.
        mVariables.forEach { (id, value) -> mBinding?.setVariable(id, value) }
    }
    /**
     * Uses R.id.toolbar, not tlToolbar, and shows the home icon without making it an up button.
     */
    fun SetUpHomeToolBar(toolbarTitle: String) {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = toolbarTitle

    }

    fun onSetUpCrossBackPressToolbar(toolbarTitle: String) {
        setSupportActionBar(findViewById(R.id.tlToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        findViewById<Toolbar>(R.id.tlToolbar)
            .findViewById<TextView>(R.id.tvToolbarTitle)
            ?.text = toolbarTitle
    }

    private fun onLanguageChange(lang: String) {
        val res = resources
        val conf = res.configuration
        val dm = res.displayMetrics
        // The Locale is built from a language code alone, so for example "de" yields no country
        // part.
        val locale = Locale(lang)
        // setLocale exists from JELLY_BEAN_MR1 (API 17); older levels assign the locale field
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale)
        } else {
            conf.locale = locale
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            applicationContext.createConfigurationContext(conf)
        } else {
            res.updateConfiguration(conf, dm)
        }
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

    /**
     * The message and RETRY label are fixed English strings, and tapping RETRY calls listener. The
     * message is recoloured by looking up Material's snackbar_text view, and the cast fails if
     * that view is absent.
     */
    fun isNoInternetSnakBar(coordinatorLayout: View, listener: () -> Unit) {
        val snackbar = Snackbar
            .make(
                coordinatorLayout,
                "No internet connection!",
                Snackbar.LENGTH_LONG
            )
            .setAction("RETRY") { listener() }

        snackbar.setActionTextColor(Color.RED)
        val sbView = snackbar.view
        val textView = sbView.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(Color.YELLOW)
        snackbar.show()
    }

    /**
     * This receiver form compiles to the same JVM signature as the two-argument member above,
     * (View, Function0), so JvmName gives it a distinct name; view.isNoInternetSnakBar { } just
     * forwards.
     */
    @JvmName("isViewNoInternetSnakBar")
    fun View.isNoInternetSnakBar(listener: () -> Unit) = isNoInternetSnakBar(this, listener)

    /**
     * Only each task's base activity is compared with activityClass's canonical name. A task
     * started by another activity gives no match even if activityClass is on top, and a task with
     * a null baseActivity throws.
     */
    fun isActivityRunning(mContext: Context, activityClass: Class<*>): Boolean {

        val activityManager = mContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager

        val tasks = activityManager.getRunningTasks(Integer.MAX_VALUE)
        for (task in tasks) {
            if (activityClass.canonicalName == task.baseActivity!!.className)
                return true
        }
        return false
    }

    fun removeNotification(mContext: Context, mNotificationId: Int) {
        val ns = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        ns.cancel(mNotificationId)
    }

    /**
     * To check Activity is Running or not
     */
    fun isActivityRunning(activityClass: Class<*>): Boolean? {
        // Compares the canonical class name with each task's base activity class name,
        // case-sensitively. The result is never null despite the nullable return type.
        val activityManager =
            baseContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = activityManager.getRunningTasks(Integer.MAX_VALUE)

        for (task in tasks) {
            // Prints the package name, not the class name that the comparison uses, once per task
            // to standard output.
            println("class:" + activityClass.canonicalName + " ," + task.baseActivity!!.packageName)

            if (activityClass.canonicalName.equals(task.baseActivity!!.className, ignoreCase = false))
                return true

        }
        return false
    }

    /**
     * Above API 25 the base context is wrapped by LocaleHelper; on older levels it is attached as
     * given.
     */
    override fun attachBaseContext(newBase: Context?) {
        try {
            if (newBase == null) {
                throw IllegalStateException("Base context already set")
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                super.attachBaseContext(LocaleHelper.wrap(newBase))
            } else {
                super.attachBaseContext(newBase)
            }
        } catch (e: Exception) {
        }
    }


}
