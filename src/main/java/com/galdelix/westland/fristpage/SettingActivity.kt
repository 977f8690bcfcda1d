/*
 * Settings screen that switches the app language between "en" and "km" and logs the user out. Each
 * radio click saves the chosen code with saveLanguage and the other code with saveLanguageOld,
 * then recreates the activity so it rebuilds with the new setting. onResume reads the saved
 * language back and sets both radio buttons, so their checked state comes from preferences rather
 * than from the click itself. Any stored value other than "km" shows English as checked. Logout
 * opens OptionScreenActivity in a new task and then calls loginClear.
 */
package com.galdelix.westland.fristpage

import android.content.Intent
import android.os.Bundle

import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.utils.PreferenceManager
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        onSetUpCrossBackPressToolbar(getString(R.string.setting))

        radio_en?.setOnClickListener {
            PreferenceManager.getInstance(this@SettingActivity).saveLanguage("en")
            PreferenceManager.getInstance(this@SettingActivity).saveLanguageOld("km")
            radio_kh?.setChecked(false)
            // Restarting runs onCreate and onResume again, so strings reload and onResume checks
            // the radios again from the saved value.
            recreate()
        }

        radio_kh?.setOnClickListener {
            PreferenceManager.getInstance(this@SettingActivity).saveLanguage("km")
            PreferenceManager.getInstance(this@SettingActivity).saveLanguageOld("en")
            radio_en?.setChecked(false)
            recreate()
        }

        btnLogout?.setOnClickListener {
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
            // Back cannot return to this screen after logout.
            startActivity(Intent(this@SettingActivity, OptionScreenActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            PreferenceManager.getInstance(this@SettingActivity).loginClear()
        }
    }

    override fun onResume() {
        super.onResume()
        when (PreferenceManager.getInstance(this).language) {
            "km" -> {
                radio_kh?.setChecked(true)
                radio_en?.setChecked(false)
            }
            else -> {
                radio_kh?.setChecked(false)
                radio_en?.setChecked(true)
            }
        }
    }

}
