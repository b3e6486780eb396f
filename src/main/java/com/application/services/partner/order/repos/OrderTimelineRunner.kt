/*
 * Runs the order-timeline request on the repository's dispatcher through a single-use
 * OrderTimelineSafeCall and returns its Result unchanged.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.model.order.OrderTimelineResponse
import kotlinx.coroutines.withContext

class OrderTimelineRunner(
    private val repo: NewOrdersRepo,
    private val orderId: String,
    private val restaurantId: String
) {

    suspend fun invokeSuspend(): Result<OrderTimelineResponse> =
        withContext(repo.dispatcher) {
            // The same repo fills both roles, since NewOrdersRepo is accepted where a BaseRepo is
            // required.
            OrderTimelineSafeCall(
                safeRepo = repo,
                repo = repo,
                orderId = orderId,
                restaurantId = restaurantId
            ).invokeSuspend()
        }
}
