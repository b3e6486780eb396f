/*
 * Fetches returning order ids from the repository and, on success, adds each non-blank id to the
 * shared tab-id set.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.OrderEntity
import kotlin.jvm.internal.Ref

internal suspend fun OrdersVM.returningOrdersJob(
    nonEmptyTabIds: MutableSet<String>,
    errorHolder: Ref.ObjectRef<String?>
) {
    val result = repository.getReturningOrderIds()
    if (result.status == Resource.Status.SUCCESS) {
        result.data?.orderEntityList
            ?.filter { !it.orderId.isNullOrBlank() }
            ?.mapNotNull(OrderEntity::orderId)
            ?.let(nonEmptyTabIds::addAll)
    }
    // Set whenever the result carries a message, whatever its status, so the caller also sees a
    // message sent with a successful result.
    result.message?.let { errorHolder.element = it }
}
