/*
 * Sends an analytics event when a delete-confirmation dialog on the catalogue edit screen is
 * answered, using the item selected in the fragment's view model. The isImageItem flag, fixed at
 * construction, picks a photo-delete or an item-delete event name, and both events carry the same
 * six values in the same order.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder

class MenuItemActionListener(
    val fragment: EditCatalogueFragment,
    // True when the dialog asks to delete the item's photo, false when it asks to delete the item.
    val isImageItem: Boolean
): MaterialDialog.OnButtonClickListener {

    /**
     * The clicked button's position is never read, so every button sends the same event. If the
     * view model or its selected item is null, nothing is sent.
     */
    override fun onClick(position: Int) {
        fragment.viewModel?.selectedItem?.let {

            val itemId = it.itemId
            if (isImageItem) {
                // A missing short name is sent as an empty string, so that slot of the values
                // array is never null.
                val shortName = it.shortName ?: ""
                val noText = AppContextHolder.mContext.resources.getString(R.string.jumbo_no)
                val values = arrayOf(
                    "edit_menu_screen",
                    AppPreferences2.getResId(),
                    AppPreferences2.getUserId(),
                    itemId,
                    shortName,
                    noText)
                // Both branches build identical values and differ only in the event name.
                AnalyticsEvent("menu_item_image_delete_confirm", values).send()
            } else {
                val shortName = it.shortName ?: ""
                val noText = AppContextHolder.mContext.resources.getString(R.string.jumbo_no)
                val values = arrayOf(
                    "edit_menu_screen",
                    AppPreferences2.getResId(),
                    AppPreferences2.getUserId(),
                    itemId,
                    shortName,
                    noText)
                AnalyticsEvent("menu_item_delete_confirm", values).send()
            }
        }
    }
}
