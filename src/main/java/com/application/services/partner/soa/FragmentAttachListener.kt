/*
 * Gives the statements screen's emailPayoutReportListener to each
 * EmailPayoutReportBottomSheetFragment as it attaches to the manager this listener is registered
 * on. Other fragments are ignored, and the listener is set again on every attach.
 */
package com.application.services.partner.soa

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.application.services.partner.soa.soa.ui.fragments.EmailPayoutReportBottomSheetFragment

class FragmentAttachListener(private val fragment: StatementsFragment) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is EmailPayoutReportBottomSheetFragment -> {
                fragment.reportListener = this@FragmentAttachListener.fragment.emailPayoutReportListener
            }
        }
    }
}
