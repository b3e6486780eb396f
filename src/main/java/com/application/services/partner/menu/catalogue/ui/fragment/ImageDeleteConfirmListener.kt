/*
 * Handles the confirm button of the catalogue edit screen's delete dialogs, deleting either the
 * selected item's photo or the whole item. In both cases it first sends an analytics event
 * carrying the screen name, the ids from AppPreferences2.getResId and getUserId, the item id, its
 * short name and the localized yes label. Only after that does it call the view model's delete.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder

class ImageDeleteConfirmListener(
    private val fragment: EditCatalogueFragment,
    // True when the dialog asks to delete the item's photo, false when it asks to delete the item.
    private val imageDelete: Boolean
) : MaterialDialog.OnButtonClickListener {
    override fun onClick(buttonId: Int) {
        if (imageDelete) {

            // Nothing is logged when there is no view model or selected item; a null short name is
            // logged as an empty string.
            fragment.viewModel?.selectedItem?.let { item ->
                val itemName = item.shortName ?: ""
                val yesText =
                    AppContextHolder.mContext.resources.getString(R.string.jumbo_yes)
                AnalyticsEvent(
                    "menu_item_image_delete_confirm",
                    arrayOf(
                        "edit_menu_screen",
                        AppPreferences2.getResId(),
                        AppPreferences2.getUserId(),
                        item.itemId,
                        itemName,
                        yesText
                    )
                ).send()
            }

            // The photo path passes the item together with its imageUrl to deleteMenuItem.
            fragment.viewModel?.selectedItem?.let { item ->
                fragment.viewModel?.deleteMenuItem(item, item.imageUrl)
            }

        } else {
            fragment.viewModel?.selectedItem?.let { item ->
                val itemName = item.shortName ?: ""
                val yesText =
                    AppContextHolder.mContext.resources.getString(R.string.jumbo_yes)
                AnalyticsEvent(
                    "menu_item_delete_confirm",
                    arrayOf(
                        "edit_menu_screen",
                        AppPreferences2.getResId(),
                        AppPreferences2.getUserId(),
                        item.itemId,
                        itemName,
                        yesText
                    )
                ).send()
            }

            // The item path calls deleteMenuItem with no arguments, so the view model picks the
            // item itself; the let only guards that one is selected.
            fragment.viewModel?.selectedItem?.let { item ->
                fragment.viewModel?.deleteMenuItem()
            }
        }
    }
}
