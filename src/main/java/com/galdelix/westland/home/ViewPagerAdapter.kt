/*
 * Supplies the home screen's four tab fragments by position to a FragmentPagerAdapter, which asks
 * getItem only when a tab's fragment does not exist yet.
 */
package com.galdelix.westland.home

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.galdelix.westland.home.persionallearninggoal.PersonalLearningGoalFragment
import com.galdelix.westland.homework.HomeworkFragment
import com.galdelix.westland.more.MoreFragment
import com.galdelix.westland.timeline.TimelineFragment

/**
 * The home's tabs: the More grid (home), homework, the class timeline, the personal learning goal.
 */
class ViewPagerAdapter(val context: Context, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Positions 0 to 2 map one to one; any other position, including 3, gets
     * PersonalLearningGoalFragment.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> MoreFragment()
        1 -> HomeworkFragment()
        2 -> TimelineFragment()
        else -> PersonalLearningGoalFragment()
    }

    override fun getCount() = 4
}
