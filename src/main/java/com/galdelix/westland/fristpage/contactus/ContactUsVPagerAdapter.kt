/*
 * Supplies the two contact pages to the ViewPager: position 0 is CampusFragment, 1 is
 * InquiryFragment, and any other position throws. getCount limits the pager to those two.
 */
package com.galdelix.westland.fristpage.contactus

import android.content.Context

open class ContactUsVPagerAdapter(val mContext: Context, frm: androidx.fragment.app.FragmentManager) : androidx.fragment.app.FragmentPagerAdapter(frm) {

    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        return when (position) {
            0 -> CampusFragment()
            1 -> InquiryFragment()
            else -> {
                throw NullPointerException()
            }
        }
    }

    override fun getCount(): Int = 2
}
