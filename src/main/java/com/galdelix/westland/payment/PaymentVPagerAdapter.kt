/*
 * Supplies the two pages of a payment ViewPager: position 0 is PaymentFragment and position 1 is
 * HistoryPaymentFragment.
 */
package com.galdelix.westland.payment

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.galdelix.westland.fragmenthistorypayment.HistoryPaymentFragment
import com.galdelix.westland.fragmentnextpayment.PaymentFragment

class PaymentVPagerAdapter(val mContext: Context, frm:FragmentManager):
    FragmentPagerAdapter(frm){

    /**
     * Builds a new fragment for the requested position; any position other than 0 or 1 throws
     * NullPointerException, which getCount keeps the pager from asking for.
     */
    override fun getItem(position: Int):Fragment{
        if (position== 0)
        {
            return  PaymentFragment()
        }
        else if (position ==1)
        {
            return HistoryPaymentFragment()
        }
        throw NullPointerException()
    }

    override fun getCount(): Int {
        return 2
    }
}
