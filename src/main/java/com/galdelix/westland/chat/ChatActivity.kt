/*
 * Hosts ChatFragment in the fragmentTimeline container of the student_activity layout, under a
 * toolbar titled with the record_card string.
 */
package com.galdelix.westland.chat

import android.os.Bundle
import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R

class ChatActivity : ActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.student_activity)
        getString(R.string.record_card).apply {
            onSetUpCrossBackPressToolbar(this)
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragmentTimeline, ChatFragment()).commit()
    }
}
