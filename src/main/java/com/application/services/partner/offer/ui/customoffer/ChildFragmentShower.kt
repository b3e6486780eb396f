/*
 * Shows a child screen for the custom offers fragment. Dialog fragments go to its child fragment
 * manager, tagged with their class simple name; other fragments are shown through the host
 * activity.
 */
package com.application.services.partner.offer.ui.customoffer

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.application.services.partner.ui.fragments.BaseFragment

class ChildFragmentShower(private val fragment: CustomOffersFragment) : (Fragment) -> Unit {
    override fun invoke(child: Fragment) {
        if (child is DialogFragment) {
            // The cast to BaseFragment below throws ClassCastException if the host is not one.
            child.show(fragment.childFragmentManager, child.javaClass.simpleName)
        } else {
            (fragment as BaseFragment).showFragmentInActivity(child)
        }
    }
}
