/*
 * Logs an add-item click and then refreshes the shared options LiveData with the delivery category
 * items from the fragment's menu view model, so listeners see the new option list.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.utils.AppPreferences2

class AddItemClickTask(
    private val sharedViewModel: MenuSharedViewModel?,
    private val fragment: RestaurantMenuFragment
) {
    suspend fun run() {
        // The event is sent before the refresh, so the click is logged even when either view model
        // is missing.
        AnalyticsEvent(
            "menu_item_add_click",
            arrayOf("menu_screen", AppPreferences2.getRestaurantId(), AppPreferences2.getUserId())
        ).send()
        // If menuViewModel is null, the LiveData receives null rather than keeping its old list.
        sharedViewModel?.optionsLiveData?.value = fragment.menuViewModel?.getCategoryItems(
            orderType = OrderType2.DELIVERY
        )
    }
}
