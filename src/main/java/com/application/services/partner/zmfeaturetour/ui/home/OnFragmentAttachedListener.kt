/*
 * Registered on TourHomeFragment's child FragmentManager and sets any OnboardedGoOnlineBottomSheet
 * that attaches to use the home fragment as its viewModel. Attach callbacks also fire when a sheet
 * is restored rather than created.
 */
package com.application.services.partner.zmfeaturetour.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.application.services.partner.zmfeaturetour.ui.OnboardedGoOnlineBottomSheet

class OnFragmentAttachedListener(
    private val fragment: TourHomeFragment,
) : FragmentOnAttachListener {
    override fun onAttachFragment(
        fragmentManager: FragmentManager,
        childFragment: Fragment,
    ) {
        if (childFragment is OnboardedGoOnlineBottomSheet) {
            childFragment.viewModel = fragment
        }
    }
}
