package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderInfoContainerData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Build order info container rv data.
 * Uses [orderInfoData] when present, else the order information snippets of the order data,
 * with spacing after each item.
 */
internal suspend fun OrderItemViewModel.getOrderInfoContainerRvData(orderInfoData: OrderInfoContainerData?): List<InfoRVData> {
    return withContext(Dispatchers.Default) {
        // An explicit orderInfoData takes precedence; otherwise snippets from every order response
        // are concatenated in order.
        val orderDataSnippetsRvData: List<InfoRVData> = orderInfoData?.rvData ?: run {
            orderData.value.orEmpty()
                .flatMap { parentOrderDataResponse ->
                    parentOrderDataResponse.orderInformationSnippet?.getData()?.toList().orEmpty()
                }
        }

        // With no snippets, no trailing spacer is added either.
        if (orderDataSnippetsRvData.isEmpty()) return@withContext emptyList()

        // Each item is followed by an 8dp spacer, then a 16dp spacer closes the block; two items
        // give five entries.
        val infoWithSpaces = orderDataSnippetsRvData.flatMap { infoData ->
            listOf(infoData, SpaceRVData(sizeDimen = R.dimen.spacing_8dp))
        }

        infoWithSpaces + SpaceRVData(sizeDimen = R.dimen.spacing_16dp)
    }
}
