/*
 * Wires listeners into child fragments as the fragment manager attaches them. For type 0, an
 * attached MenuTimingScheduleSelectionBottomSheet gets the add-ons screen's bottomSheetListener.
 * For any other type, an attached PhotoPickerBottomSheet gets the coverage screen's
 * photoPickerListener. Every other attached fragment is left unchanged.
 */
package com.application.services.partner.menu.addons

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.application.services.partner.menu.home.ui.fragment.MenuItemInfoCoverageFragment
import com.application.services.partner.menu.home.ui.fragment.MenuTimingScheduleSelectionBottomSheet
import com.application.services.partner.menu.home.ui.fragment.PhotoPickerBottomSheet
import com.application.services.partner.ui.fragments.BaseFragment

class FragmentAttachCallback(
    private val fragment: BaseFragment,
    private val callbackType: Int
) : FragmentOnAttachListener {

    override fun onAttachFragment(fm: FragmentManager, targetFragment: Fragment) {
        when (callbackType) {
            MENU_ADD_ONS_OOS_DETAILS_FRAGMENT_ATTACH_CALLBACK -> {
                // The host is cast on every attach, before the target's class is checked. So the
                // host must be a MenuAddOnsOOSDetailsFragment even when the attached fragment is
                // ignored, or ClassCastException is thrown.
                val addOnsFragment = fragment as MenuAddOnsOOSDetailsFragment

                when (targetFragment) {
                    is MenuTimingScheduleSelectionBottomSheet -> {
                        val menuTimingScheduleSelectionBottomSheet = targetFragment as MenuTimingScheduleSelectionBottomSheet

                        menuTimingScheduleSelectionBottomSheet.listener =
                            addOnsFragment.bottomSheetListener
                    }
                }
            }
            // MENU_ITEM_INFO_COVERAGE_FRAGMENT_ATTACH_CALLBACK and any other type
            else -> {
                // Any callbackType other than 0 reaches this cast, so with such a type the host
                // must be a MenuItemInfoCoverageFragment for every attach, not only for photo
                // pickers.
                val coverageFragment = fragment as MenuItemInfoCoverageFragment

                when (targetFragment) {
                    is PhotoPickerBottomSheet -> {
                        val menuItemVariant = targetFragment as PhotoPickerBottomSheet

                        menuItemVariant.listener = coverageFragment.photoPickerListener
                    }
                }
            }
        }
    }

    companion object {
        const val MENU_ADD_ONS_OOS_DETAILS_FRAGMENT_ATTACH_CALLBACK = 0
        const val MENU_ITEM_INFO_COVERAGE_FRAGMENT_ATTACH_CALLBACK = 1
    }
}
