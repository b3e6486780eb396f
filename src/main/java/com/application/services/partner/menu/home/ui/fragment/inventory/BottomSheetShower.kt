package com.application.services.partner.menu.home.ui.fragment.inventory

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Anything that is not a BottomSheetDialogFragment is ignored.
 */
internal class BottomSheetShower(private val fragment: InventoryViewFragment) : (Fragment) -> Unit {
    override fun invoke(sheet: Fragment) {
        (sheet as? BottomSheetDialogFragment)
            ?.run { show(fragment.childFragmentManager, this.javaClass.simpleName) }
    }
}
