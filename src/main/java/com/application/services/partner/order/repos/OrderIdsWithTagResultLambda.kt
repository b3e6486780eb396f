/*
 * Reads the order ids cached under a tag and wraps them as a successful all-orders response that
 * holds only ids, logging an analytics event. It returns null when nothing is cached.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.models.GetAllOrdersResponse as GetAllOrdersResponse2
import com.application.services.partner.order.models.OrderEntity
import com.application.services.partner.utils.PartnerSettings

internal suspend fun NewOrdersRepo.orderIdsWithTagResultLambda(
    tag: String
): Result<GetAllOrdersResponse2>? {

    val orderIds = orderItemDao.getOrderIds(tag)

    // An empty tag gives null, not an empty success response.
    if (orderIds.isEmpty()) return null

    // Convert to minimal response
    val entities = orderIds.map { OrderEntity(orderId = it.orderId) }

    val response = GetAllOrdersResponse2(
        orderEntityList = entities,
        count = entities.size
    )
    val result = Result.success(response)
    // The event tags are the tag, PartnerSettings.resId and the id list as a string, e.g. "[a,
    // b]".
    AnalyticsEvent(
        eventName = "fetch_order_from_cache",
        tags = arrayOf(tag, PartnerSettings.resId, result?.getOrNull()?.orderEntityList?.map { it.orderId }?.toString())
    ).track()

    return result
}
