package com.application.services.partner.epicentre.ui.fragments

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class LeadListDetailsFragmentLauncher(
    private val fragment: LeadListDetailsFragment,
) : (Fragment) -> Unit {
    /**
     * Bottom sheets are shown as child dialogs of this fragment, tagged by class name; any other
     * fragment goes to showFragmentInActivity.
     */
    override fun invoke(uiFragment: Fragment) {
        when (uiFragment) {
            is BottomSheetDialogFragment -> {
                uiFragment.show(fragment.childFragmentManager, uiFragment.javaClass.canonicalName)
            }

            else -> {
                fragment.showFragmentInActivity(uiFragment)
            }
        }
    }
}
