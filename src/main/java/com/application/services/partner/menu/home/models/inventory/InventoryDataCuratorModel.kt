package com.application.services.partner.menu.home.models.inventory

import com.application.services.partner.menu.home.network.response.inventory.InventoryResponse
import com.application.services.partner.menu.home.network.response.inventory.InventoryInfoResponse

/**
 * Holds the inventory stock response together with the inventory info response,
 * so that both can be curated and updated as one model.
 */
data class InventoryDataCuratorModel(
    val inventoryResponse: InventoryResponse?,
    val inventoryInfoResponse: InventoryInfoResponse?
)
