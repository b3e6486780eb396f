/*
 * Gives each ComplaintActionFeedbackBottomSheet that attaches through the FragmentManager a
 * ReasonSelectionHandler dismiss listener bound to the held ComplaintDetailFragment; other
 * attached fragments are left alone.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class ComplaintFragmentAttachListener(val complaintDetail: ComplaintDetailFragment) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is ComplaintActionFeedbackBottomSheet) {
            fragment.dismissListener = ComplaintDetailFragment.ReasonSelectionHandler(complaintDetail)
        }
    }
}
