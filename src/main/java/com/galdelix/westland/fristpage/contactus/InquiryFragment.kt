/*
 * Shows the inquiry layout bound to a ContactUsViewModelFragment, created on first use from the
 * host activity; that creation throws if the fragment has no activity then.
 */
package com.galdelix.westland.fristpage.contactus

import com.galdelix.westland.BaseFragment
import com.galdelix.westland.R
import com.galdelix.westland.databinding.FragmentInquiryBinding

class InquiryFragment : BaseFragment<FragmentInquiryBinding, ContactUsViewModelFragment>() {
    override val mVariable =1

    override val mLayoutId: Int
        get() = R.layout.fragment_inquiry

    override val viewModel: ContactUsViewModelFragment by lazy {
        ContactUsViewModelFragment(activity!!)
    }


}
