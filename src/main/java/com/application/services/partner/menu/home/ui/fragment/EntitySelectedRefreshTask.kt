/*
 * Pushes the delivery category items from the fragment's menu view model into the shared options
 * LiveData, without logging anything.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel

class EntitySelectedRefreshTask(
    private val sharedViewModel: MenuSharedViewModel?,
    private val fragment: RestaurantMenuFragment
) {
    suspend fun run() {
        sharedViewModel?.optionsLiveData?.value = fragment.menuViewModel?.getCategoryItems(
            orderType = OrderType2.DELIVERY
        )
    }
}
