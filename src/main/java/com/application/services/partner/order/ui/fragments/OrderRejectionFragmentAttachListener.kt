/*
 * Wires child fragments back to the rejection fragment as they attach. Each listed child type gets
 * the rejection fragment assigned to its callback property, so the rejection fragment has to
 * satisfy every one of those property types.
 */
package com.application.services.partner.order.ui.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class OrderRejectionFragmentAttachListener(private val rejectionFragment: OrderRejectionFragment) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // Any fragment type not listed here falls through without any assignment.
        when(fragment) {
            is SaveRejectionFragment -> fragment.listener = rejectionFragment
            is RejectBottomSheetFragment -> fragment.interaction = rejectionFragment
            is OOSCallCustomerFragment -> fragment.presenter = rejectionFragment
            is RejectionTrainingInfoFragment -> fragment.navigator = rejectionFragment
            is OrderReplacementInputFragment -> fragment.presenter = rejectionFragment
            is PreRejectionFragment -> fragment.interactions = rejectionFragment
        }
    }
}
