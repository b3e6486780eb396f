/*
 * Sets an empty fragment result keyed "ZFBVerifyOTPFragment" first, then pops the parent back
 * stack up to and including "ZFBEditContactDetailsFragment".
 */
package com.application.services.partner.screens.contactdetailszfb.view

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

class ZFBVerifyOtpResultSetter(
    val fragment: ZFBVerifyOTPFragment,
) : () -> Unit {
    override fun invoke() {
        val result = bundleOf()
        fragment.parentFragmentManager.setFragmentResult("ZFBVerifyOTPFragment", result)
        fragment.parentFragmentManager.popBackStack(
            "ZFBEditContactDetailsFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )
    }
}
