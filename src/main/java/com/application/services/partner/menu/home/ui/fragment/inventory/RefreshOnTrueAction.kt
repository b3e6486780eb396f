package com.application.services.partner.menu.home.ui.fragment.inventory

/**
 * Reloads inventory only when true; a false value is a no-op.
 */
internal class RefreshOnTrueAction(
    private val fragment: InventoryViewFragment
) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        if (refresh)
            fragment.getInventoryViewModel().loadInventory(
                isRefresh = true,
                orderType = fragment.getMenuViewModel()?.orderTypeName ?: "DELIVERY_TAKEAWAY"
            )
    }
}
