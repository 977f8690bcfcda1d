/*
 * Supplies a two-page pager: ReqeustLeaveFormFragment at position 0 and
 * ListReqeustLeaveFormFragment at position 1, each created whenever the pager asks for it.
 */
package com.galdelix.westland.more.leaverequest

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class RequestLeavePagerAdapter(val mContext: Context, frm: FragmentManager): FragmentPagerAdapter(frm) {


    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ReqeustLeaveFormFragment()
            1 -> ListReqeustLeaveFormFragment()
            else -> {
                // Any other position throws, and getCount keeps the pager within 0 and 1.
                throw NullPointerException()
            }
        }
    }


    override fun getCount(): Int {
        return 2
    }


}
