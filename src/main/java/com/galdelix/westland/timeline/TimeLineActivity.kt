/*
 * Shows the timeline screen by setting the layout and toolbar title, then putting a
 * TimelineFragment into its container.
 */
package com.galdelix.westland.timeline

import android.os.Bundle
import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R

class TimeLineActivity : ActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.student_activity)
        onSetUpCrossBackPressToolbar(getString(R.string.class_acticity))
        var mFragment = supportFragmentManager.findFragmentById(R.id.fragmentTimeline)
        // Adds the fragment only when the container is empty, so a recreated activity reuses the
        // restored fragment instead of adding a second one.
        if (mFragment == null) {
            mFragment = TimelineFragment()
            supportFragmentManager.beginTransaction().add(R.id.fragmentTimeline, mFragment).commit()
        }

    }
}
