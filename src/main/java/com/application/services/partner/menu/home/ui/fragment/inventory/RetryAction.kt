/*
 * Reloads the inventory when a retry comes from the no-content view. The state data argument is
 * unused, and isRefresh is not passed.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class RetryAction(
    private val fragment: InventoryViewFragment
) : (NoContentViewStateData?) -> Unit {
    override fun invoke(stateData: NoContentViewStateData?) {
        fragment.inventoryViewModel.loadInventory(
            menuOrderType = fragment.menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY"
        )
    }
}
