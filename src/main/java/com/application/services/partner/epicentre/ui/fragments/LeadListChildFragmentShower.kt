/*
 * Shows a screen for the lead list fragment. Bottom sheets go into its child fragment manager,
 * tagged with the class's canonical name; other fragments go through showFragmentInActivity.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LeadListChildFragmentShower(
    private val fragment: LeadListFragment
) : Function1<Fragment, Unit> {
    override fun invoke(screen: Fragment) {
        if (screen is BottomSheetDialogFragment) {
            screen.show(fragment.childFragmentManager, screen.javaClass.canonicalName)
        } else {
            fragment.showFragmentInActivity(screen)
        }
    }
}
