/*
 * Starts a refreshing inventory reload when given true, using the shared order type or
 * "DELIVERY_TAKEAWAY". False is ignored.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

internal class RefreshOnTrueAction(
    private val fragment: InventoryViewFragment
) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        if (refresh)
            fragment.inventoryViewModel.loadInventory(
                isRefresh = true,
                menuOrderType = fragment.menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY"
            )
    }
}
