package com.application.services.partner.menu.home.repo.inventory

import com.application.services.partner.menu.home.network.response.inventory.InventoryInfoResponse
import com.application.services.partner.menu.home.network.response.inventory.InventoryResponse
import com.application.services.partner.menu.home.repo.MenuRepository

/**
 * Inventory reads return Result, so a failed fetch arrives as a failure value that callers must
 * unwrap rather than as a thrown exception.
 */
interface InventoryRepository: MenuRepository {
    suspend fun fetchInventory():Result<InventoryInfoResponse>
    suspend fun fetchInventoryItem(productId: String):Result<InventoryResponse>
    /** The menu of the order type [runbookId] from the menu service (menu/get), as the menu screen reads it. */
    suspend fun fetchInventoryMenuData(runbookId: String): Result<InventoryResponse>
}
