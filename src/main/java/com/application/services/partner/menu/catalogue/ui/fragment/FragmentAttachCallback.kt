/*
 * Wires each child fragment to its owner as it attaches, choosing the wiring by requestType. With
 * 0, a suggestions picker gets the CreateCategoryFragment as its callback. With 1, the photo
 * picker, gallery and suggestions picker are connected to an EditCatalogueFragment. With 2, a
 * suggestions picker gets the EditSubCategoryFragment. Any other value gives a timing sheet the
 * InventoryViewFragment's listener. Attached fragments that match no branch are left untouched.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.application.services.partner.menu.home.ui.fragment.MenuTimingScheduleSelectionBottomSheet
import com.application.services.partner.menu.home.ui.fragment.PhotoPickerBottomSheet
import com.application.services.partner.menu.home.ui.fragment.inventory.InventoryViewFragment
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryFragment
import com.application.services.partner.ui.fragments.BaseFragment

class FragmentAttachCallback(
    private val owner: BaseFragment,
    private val requestType: Int
) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // requestType must match the owner's class, because each branch casts the owner before it
        // checks the attached fragment.
        when (requestType) {
            0 -> {
                // This cast runs on every attach, including attaches of fragments that this branch
                // does not wire.
                val createCategoryFragment = owner as CreateCategoryFragment
                if (fragment is MenuInfoSuggestionsPickerFragment)
                    fragment.callback = createCategoryFragment
            }
            1 -> {
                val editCatalogueFragment = owner as EditCatalogueFragment
                when (fragment) {
                    is PhotoPickerBottomSheet -> fragment.pickerResultListener =
                        editCatalogueFragment.pickerResultListener
                    is ZomatoGalleryFragment -> fragment.listener =
                        editCatalogueFragment.viewModel
                    is MenuInfoSuggestionsPickerFragment ->
                        fragment.callback = editCatalogueFragment
                }
            }
            2 -> {
                val editSubCategoryFragment = owner as EditSubCategoryFragment
                if (fragment is MenuInfoSuggestionsPickerFragment)
                    fragment.callback = editSubCategoryFragment
            }
            else -> {
                val inventoryViewFragment = owner as InventoryViewFragment
                if (fragment is MenuTimingScheduleSelectionBottomSheet)
                    fragment.listener =
                        inventoryViewFragment.timingSheetListener
            }
        }
    }

}
