/*
 * Displays a fragment emitted for the approval screen, either as a bottom sheet or through the
 * activity.
 */
package com.application.services.partner.base.approval.pending

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FragmentPresenter(private val fragment: GrowthApprovalFragment) :
    (Fragment) -> Unit {
    override fun invoke(value: (Fragment)) {

        when (value) {
            is BottomSheetDialogFragment -> {
                // Bottom sheets are shown on the child fragment manager, tagged with their class's
                // simple name; any other fragment goes to showFragmentInActivity.
                value.show(fragment.childFragmentManager, value.javaClass.simpleName)
            }

            else -> {
                fragment.showFragmentInActivity(value)
            }
        }

    }
}
