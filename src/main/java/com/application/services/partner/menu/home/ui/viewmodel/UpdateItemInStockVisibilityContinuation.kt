/*
 * Runs a stock-visibility toggle inside a LiveData builder. It first emits loading, then builds
 * the request with MenuSharedViewModel.buildToggleRequest and sends it through the view model's
 * repository. It then emits success or error with the same item ids and stock fields, so observers
 * can tell which rows the result belongs to.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.network.model.ItemStockUpdateData
import com.application.services.partner.menu.home.network.model.StatusResponse
import com.application.services.partner.menu.home.ui.model.MenuOOSData

suspend fun LiveDataScope<Resource<ItemStockUpdateData>>.updateItemInStockVisibility(viewModel: MenuSharedViewModel, itemIds: List<String>, oosData: MenuOOSData, outletId: String, menuId: String) {
    emit(Resource.loading())

    val requestData = MenuSharedViewModel.buildToggleRequest(oosData.turnOnTimeOption, outletId, oosData.inStock, itemIds, oosData.entityType, menuId)
    val result = viewModel.repository.updateMenu(requestData)
    result.onSuccess {
        it as StatusResponse?
        val autoReopenTime = it?.autoTurnOnTime ?: ""
        emit(Resource.success(ItemStockUpdateData(itemIds, oosData.turnOnTimeOption, oosData.inStock, autoReopenTime, oosData.itemPosition ?: 0, oosData.entityType, menuId, oosData.parentEntityId, oosData.stockUpdateId)))
    }
    result.onFailure {
        // The failure message goes out with the item ids, the stock state and a position that
        // falls back to 0, the same as on success.
        emit(Resource.error(it.message, ItemStockUpdateData(itemIds, oosData.turnOnTimeOption, oosData.inStock, outletId, oosData.itemPosition ?: 0, oosData.entityType, menuId, oosData.parentEntityId, oosData.stockUpdateId)))
    }
}
