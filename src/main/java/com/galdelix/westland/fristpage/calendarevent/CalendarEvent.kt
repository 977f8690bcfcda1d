package com.galdelix.westland.fristpage.calendarevent

import android.os.Bundle

import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R

/**
 * The Calendar tile's screen: a month calendar that opens on today. No service feeds it events.
 */
class CalendarEvent : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_event)
        onSetUpCrossBackPressToolbar(getString(R.string.calendar))
    }
}
