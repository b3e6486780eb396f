/*
 * Delivers an empty result under the "ZFBVerifyOTPFragment" key, then pops back through the
 * "ZFBEditContactDetailsFragment" entry.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

class ZFBVerifyOtpResultNavigator(
    val fragment: ZFBVerifyOTPFragment,
) : () -> Unit {
    override fun invoke() {
        val result = bundleOf()
        fragment.parentFragmentManager.setFragmentResult("ZFBVerifyOTPFragment", result)
        // POP_BACK_STACK_INCLUSIVE removes the named entry as well.
        fragment.parentFragmentManager.popBackStack(
            "ZFBEditContactDetailsFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )
    }
}
