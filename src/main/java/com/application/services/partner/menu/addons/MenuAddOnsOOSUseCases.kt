/*
 * Asks the menu repository to switch a set of items or variants in or out of stock, and reports
 * the call as a flow of Resource states. It also builds the alert shown for an out-of-stock
 * message. The flow emits loading first, then success or error, each carrying the unchanged input
 * data, and does its work on the IO dispatcher.
 */
package com.application.services.partner.menu.addons

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogButtonData
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.menu.home.network.model.OutOfStockRequest
import com.application.services.partner.menu.home.network.model.StockUpdateEntity
import com.application.services.partner.menu.home.repo.MenuRepository
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import com.application.services.partner.R

object MenuAddOnsOOSUseCases {
    fun MenuAddOnsOOSUseCases.buildOosDialog(message: String): DialogData {
        // The header colour is the resource's ARGB int written as lowercase hex without leading
        // zeros.
        return DialogData(
            message = message,
            headerIcon = AppContextHolder.getString(R.string.iconfont_exclamation_new),
            headerBackgroundColor = Integer.toHexString((AppContextHolder.getColor(R.color.sushi_white))),
            positiveButton = DialogButtonData(text = AppContextHolder.getString(R.string.okay))
        )
    }

    fun toggleAddOnStock(
        oosData: MenuOOSData,
        repository: MenuRepository
    ): Flow<Resource<MenuOOSData>> {
        return flow {
            val currentOosData = oosData

            // Loading is emitted before the request is built or sent.
            emit(Resource.loading(oosData))

            // A null selectedDate leaves turnOnTime null; otherwise the pattern gives
            // year-month-day and a 24-hour time.
            val selectedDate = currentOosData.selectedDate?.let {
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(it)
            }

            val stockUpdateEntities = ArrayList<StockUpdateEntity>()
            // Each id becomes one entity of the shared entityType, and null ids send an empty
            // list.
            currentOosData.entityIds.orEmpty().forEach { itemId ->
                stockUpdateEntities.add(
                    StockUpdateEntity(currentOosData.entityType, itemId)
                )
            }

            // Only an entityType of exactly "VARIANT" gives variant_toggle; any other value, null
            // included, gives item_toggle.
            val request = OutOfStockRequest(
                items = stockUpdateEntities,
                turnOnTimeOption = currentOosData.turnOnTimeOption,
                turnOnTime = selectedDate,
                available = currentOosData.inStock,
                eventType = if (currentOosData.entityType == "VARIANT") {
                    "variant_toggle"
                } else {
                    "item_toggle"
                }
            )

            val updateMenuResult = repository.updateMenu(request)

            if (updateMenuResult.isSuccess) {
                emit(Resource.success(oosData))
            }

            // A failed result emits an error with the exception's message instead of success.
            updateMenuResult.exceptionOrNull()?.let {
                emit(Resource.error(message = it.message, data = oosData))
            }
        }.flowOn(Dispatchers.IO)
    }
}
