/*
 * Negative-button handler for the veg preparation tag dialog. It logs the declined add or remove
 * choice and redraws the item's row.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.MaterialDialog

internal class VegPrepTagDialogCallback(private val fragment: EditCatalogueFragment, private val type: Int, private val responseString: String, private val tagInfo: HomeAction.ItemQuantity) : MaterialDialog.OnButtonClickListener {

    override fun onClick(which: Int) {
        // actionType 1 is reported as the add menu screen, and every other value as editing.
        val eventAction = if (fragment.actionType == 1) "add_menu_screen" else "edit_menu_screen"
        // type 1 is the add-tag dialog and any other value the remove-tag dialog, matching how
        // VegPrepTagToggleHandler builds it. responseString is the label of the button that was
        // shown.
        if (type == 1) {
            AnalyticsEvent(
                "veg_prep_add_tag_popup",
                arrayOf(
                    eventAction,
                    AppPreferences2.getResId(),
                    AppPreferences2.getUserId(),
                    fragment.viewModel?.menuItem?.itemId,
                    responseString
                )
            ).send()
        } else {
            AnalyticsEvent(
                "veg_prep_remove_tag_popup",
                arrayOf(
                    eventAction,
                    AppPreferences2.getResId(),
                    AppPreferences2.getUserId(),
                    fragment.viewModel?.menuItem?.itemId,
                    responseString
                )
            ).send()
        }
        // The row at tagInfo.position is redrawn with itemInfo as payload for every button index,
        // since which is never read.
        fragment.mAdapter.notifyItemChanged(tagInfo.position, tagInfo.itemInfo)
    }
}
