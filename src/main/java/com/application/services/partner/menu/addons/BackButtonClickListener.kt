/*
 * Sends a back-button click to the host's activity through onBackPressed, after casting the held
 * fragment to the screen class that callbackType selects. A null activity makes the click do
 * nothing.
 */
package com.application.services.partner.menu.addons

import android.view.View
import com.application.services.partner.menu.catalogue.ui.fragment.EditCatalogueFragment
import com.application.services.partner.menu.catalogue.ui.fragment.MenuInfoSuggestionsPickerFragment
import com.application.services.partner.menu.home.ui.fragment.MenuItemInfoCoverageFragment
import com.application.services.partner.ui.fragments.BaseFragment

class BackButtonClickListener(
    private val fragment: BaseFragment,
    private val callbackType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The fragment must be of the class that matches callbackType. A mismatched pair builds
        // without error but throws ClassCastException on the first click.
        when (callbackType) {
            ADD_ON_DETAILS_SCREEN_BACK_BUTTON_CLICK_LISTENER -> {
                (fragment as MenuAddOnsOOSDetailsFragment).activity?.onBackPressed()
            }
            EDIT_ITEM_FRAGMENT_BACK_BUTTON_CLICK_LISTENER -> {
                (fragment as EditCatalogueFragment).activity?.onBackPressed()
            }
            MENU_INFO_SUGGESTIONS_PICKER_FRAGMENT_BACK_BUTTON_CLICK_LISTENER -> {
                (fragment as MenuInfoSuggestionsPickerFragment).activity?.onBackPressed()
            }
            // MENU_ITEM_INFO_COVERAGE_SCREEN_BACK_BUTTON_CLICK_LISTENER and any other type
            else -> {
                (fragment as MenuItemInfoCoverageFragment).activity?.onBackPressed()
            }
        }
    }

    /**
     * These are the callbackType codes. Only 0, 1 and 2 have their own branch, so 3 reaches the
     * else branch along with any unknown value.
     */
    companion object {
        const val ADD_ON_DETAILS_SCREEN_BACK_BUTTON_CLICK_LISTENER = 0
        const val EDIT_ITEM_FRAGMENT_BACK_BUTTON_CLICK_LISTENER = 1
        const val MENU_INFO_SUGGESTIONS_PICKER_FRAGMENT_BACK_BUTTON_CLICK_LISTENER = 2
        const val MENU_ITEM_INFO_COVERAGE_SCREEN_BACK_BUTTON_CLICK_LISTENER = 3
    }
}
