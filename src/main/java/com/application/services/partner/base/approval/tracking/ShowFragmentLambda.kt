/*
 * Bottom sheets open on the host's child fragment manager, tagged with their class simple name.
 * Other fragments go to showFragmentInActivity. The parameter shadows the property, so the host is
 * this.fragment.
 */
package com.application.services.partner.base.approval.tracking

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShowFragmentLambda(
    private val fragment: GrowthApprovalTrackingFragment
) : (Fragment) -> Unit {
    override fun invoke(
        fragment: Fragment
    ) {
        if (fragment is BottomSheetDialogFragment) {
            fragment.show(this.fragment.childFragmentManager, fragment.javaClass.simpleName)
        } else {
            this.fragment.showFragmentInActivity(fragment)
        }
    }
}
