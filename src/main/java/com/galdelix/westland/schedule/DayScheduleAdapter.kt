/*
 * Supplies a pager with seven schedule pages, one per weekday, each a DayScheduleFragment built
 * for the same student id and class id. The pager takes the page total from getCount and each page
 * from getItem, so both must agree on seven.
 */
package com.galdelix.westland.schedule

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DayScheduleAdapter (
    val mContext: Context,
    var stuid: String,
    var mStudClassId: String,
    frm: FragmentManager
) : FragmentPagerAdapter(frm) {
    // One page per day of the week, numbered from 1
    override fun getItem(position: Int): Fragment {
        // Positions start at 0 but days start at 1, so position 3 gives day 4. Any position
        // outside 0 to 6 throws.
        when (position) {
            0 -> return DayScheduleFragment.newInstance(1,stuid,mStudClassId)
            1 -> return DayScheduleFragment.newInstance(2,stuid,mStudClassId)
            2 -> return DayScheduleFragment.newInstance(3,stuid,mStudClassId)
            3 -> return DayScheduleFragment.newInstance(4,stuid,mStudClassId)
            4 -> return DayScheduleFragment.newInstance(5,stuid,mStudClassId)
            5 -> return DayScheduleFragment.newInstance(6,stuid,mStudClassId)
            6 -> return DayScheduleFragment.newInstance(7,stuid,mStudClassId)
            else -> throw NullPointerException()
        }
    }


    override fun getCount(): Int {
        return 7
    }




}
