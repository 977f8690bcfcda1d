/*
 * Shows a full-screen splash layout and, after four seconds in the foreground, opens the option
 * screen and finishes itself.
 */
package com.galdelix.westland

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import com.galdelix.westland.fristpage.OptionScreenActivity

class SplashScreenActivity : ActivityBase() {
    val mHandler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen_activity)
    }
    override fun onResume() {
        // The 4000 ms delay restarts on each resume; onStop removes it, so leaving early launches
        // nothing.
        mHandler.postDelayed(runnable, 4000)
        super.onResume()
    }
    override fun onStop() {
        mHandler.removeCallbacks(runnable)
        super.onStop()
    }
    val runnable: Runnable = object : Runnable {
        override fun run() {
            startActivity(Intent(this@SplashScreenActivity, OptionScreenActivity::class.java))
            // Finishing keeps Back from returning to the splash.
            this@SplashScreenActivity.finish()
        }
    }
}
