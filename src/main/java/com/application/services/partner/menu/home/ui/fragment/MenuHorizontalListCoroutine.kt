/*
 * Rebuilds the menu's horizontal item strip from the view model and shows it in the panel view; it
 * returns early when there is no view model or no built data.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.uikit.customviews.HorizontalItemsListView
import com.application.services.uikit.snippet.HorizontalItemsRVData

suspend fun menuHorizontalListCoroutine(createView: RestaurantMenuFragment) {
    with(createView) {
        val view = menuViewModel ?: return
        val displayName =
            view.getOrderType(sharedViewModel?.orderTypeName)
        // The out-of-stock header shows only on the first load and for order types other than
        // INTERCITY_ROLE.
        val horizontalItems: HorizontalItemsRVData =
            view.horizontalListHelper.buildHorizontalItems(
                menuDetails = view.menuDetails,
                showMarkOutOfStockHeader = view.initialLoad && displayName != "INTERCITY_ROLE"
            ) ?: return
        (with(binding) {
            includedPanel.actionButton
        } as HorizontalItemsListView).setData(horizontalItems)
    }
}
