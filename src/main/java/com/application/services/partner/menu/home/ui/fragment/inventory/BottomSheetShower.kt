/*
 * Shows a fragment as a bottom sheet in the inventory fragment's child fragment manager. It can be
 * called directly or attached as a LiveData observer.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class BottomSheetShower(private val fragment: InventoryViewFragment) : (Fragment) -> Unit, Observer<Fragment?> {
    /** As an observer of the view model's navigation events. */
    override fun onChanged(value: Fragment?) {
        // Null emissions are dropped, so no sheet opens for them.
        value?.let { invoke(it) }
    }

    /**
     * Fragments that are not BottomSheetDialogFragment are skipped silently. The class simple name
     * is used as the tag.
     */
    override fun invoke(sheet: Fragment) {
        (sheet as? BottomSheetDialogFragment)
            ?.run { show(fragment.childFragmentManager, this.javaClass.simpleName) }
    }
}
