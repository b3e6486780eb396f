/*
 * Shows a child fragment: bottom sheets open as dialogs on the details fragment's child manager,
 * and anything else goes through showFragmentInActivity.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GrowthCentreGovCmDetailsChildFragmentShower(
    private val fragment: GrowthCentreGovCmDetailsFragment
) : (Fragment?) -> Unit {
    override operator fun invoke(it: Fragment?) {
        if (it is BottomSheetDialogFragment) {
            it.show(fragment.childFragmentManager, it.javaClass.canonicalName)
            return
        }
        // A null argument fails the is-check above and throws at the !! here.
        fragment.showFragmentInActivity(it!!)
    }
}
