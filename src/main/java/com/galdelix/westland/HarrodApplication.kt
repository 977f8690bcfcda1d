/*
 * Application entry point that starts crash reporting, networking and OneSignal push handling,
 * then tracks which screens are visible through public boolean flags. The leave-request and
 * main-screen flags are set by the activity lifecycle callbacks it registers on itself. The other
 * flags change only when their paired resumed and paused methods are called. A flag stays true
 * between a resume and the matching stop or pause.
 */
package com.galdelix.westland

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.galdelix.westland.home.MainActivity
import com.galdelix.westland.more.leaverequest.LeaveRequestActivity
import com.galdelix.westland.utils.onOpenRecieve
import com.androidnetworking.AndroidNetworking
import com.crashlytics.android.Crashlytics
import com.onesignal.OneSignal
import io.fabric.sdk.android.Fabric

class HarrodApplication : Application(),Application.ActivityLifecycleCallbacks{
    var activityVisibleFirstPage: Boolean = false
    var activityVisibleListHomeWork: Boolean = false
    var activityVisibleMain = false
    var actiityVisiableAnnouncementList = false
    var isActivityLeaveRequest = false

    companion object {
        @get:JvmName("instance")
        val instance by lazy { HarrodApplication() }

        fun getInstance() = instance
    }

    /**
     * Flags are raised on resume and cleared only in onActivityStopped, so a screen that is paused
     * but still visible keeps its flag true.
     */
    override fun onActivityResumed(activity: Activity?) {
        if(activity is LeaveRequestActivity){
            isActivityLeaveRequest = true
        }

        if(activity is MainActivity){
            activityVisibleMain = true
        }
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {

    }

    override fun onActivityStopped(activity: Activity?) {
        if(activity is LeaveRequestActivity){
            isActivityLeaveRequest = false
        }
        if(activity is MainActivity){
            activityVisibleMain = false
        }
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity?) {

    }

    override fun onActivityPaused(activity: Activity?) {

    }

    override fun onCreate() {
        super.onCreate()
        Fabric.with( Fabric.Builder(this)
                 .kits(Crashlytics())
                 .debuggable(true)  // Enables Fabric debug mode
                 .build())
        AndroidNetworking.initialize(applicationContext)
        // The in-focus display option None means a notification that arrives while the app is open
        // is not shown as an alert; taps on notifications go to onOpenRecieve.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.None)
                .setNotificationOpenedHandler(onOpenRecieve(this))
                .init()
        OneSignal.clearOneSignalNotifications()
        // Without this registration, the resume and stop overrides above never run and those two
        // flags stay false.
        registerActivityLifecycleCallbacks(this)

    }


    fun activityHomeWorkResumed(){
        activityVisibleListHomeWork = true
    }
    fun activityHomeworkPaused(){
        activityVisibleListHomeWork =false
    }
    /**
     * Sets the same flag as the MainActivity lifecycle callback, so either path marks the main
     * screen visible.
     */
    fun activityMainResumed(){
        activityVisibleMain = true
    }
    fun activityMainPaused(){
        activityVisibleMain =false
    }
    fun activityAnnouncmentResumed(){
        actiityVisiableAnnouncementList = true
    }
    fun activityAnnouncmentPaused(){
        actiityVisiableAnnouncementList =false
    }
    fun activityFirstPageResumed(){
        activityVisibleFirstPage = true
    }
    fun activityFirstPagePaused(){
        activityVisibleFirstPage =false
    }

}
