/*
 * Shows a fragment for the Gov CM screen: bottom sheets open over that screen, and any other
 * fragment is shown through its activity.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class GovCmFragmentLauncher(
    private val fragment: GrowthCentreGovCmFragment,
) : Function1<Fragment, Unit> {

    override fun invoke(fragment: Fragment) {
        when (fragment) {
            is BottomSheetDialogFragment -> {
                // Bottom sheets go on the host fragment's child manager, tagged with their class's
                // canonical name.
                fragment.show(this.fragment.childFragmentManager, fragment.javaClass.canonicalName)
            }
            else -> {
                this.fragment.showFragmentInActivity(fragment = fragment)
            }
        }
    }

}
