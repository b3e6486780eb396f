/*
 * Shows a given fragment as a bottom sheet using the budget fragment's child fragment manager,
 * tagged with its class's simple name. Any other fragment type is ignored.
 */
package com.application.services.partner.ads.screens.videoads.budget

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.internal.Lambda

class ShowBottomSheetLambda(val budgetFragment: VideoAdsBudgetFragment) : Lambda<Unit>(1), Function1<Fragment, Unit> {
    override fun invoke(it: Fragment) {
        if (it is BottomSheetDialogFragment) {
            it.show(budgetFragment.childFragmentManager, it::class.java.simpleName)
        }
    }
}
