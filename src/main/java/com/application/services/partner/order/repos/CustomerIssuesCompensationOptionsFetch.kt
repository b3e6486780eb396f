/*
 * Runs the compensation-options call for one issue inside withContext on repo.dispatcher, passing
 * the same OrderRefundRepo as both the data repo and the network repo.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.order.models.OrderCompensationOptionsResponse
import kotlinx.coroutines.withContext

internal class CustomerIssuesCompensationOptionsFetch(
    private val repo: OrderRefundRepo,
    private val issueType: String,
    private val issueId: String,
) {
    suspend operator fun invoke(): Result<OrderCompensationOptionsResponse?> {
        return withContext(repo.dispatcher) {
            CustomerIssuesCompensationOptionsCall(
                repo,
                repo,
                issueType,
                issueId
            ).invokeSuspend()
        }
    }
}
