package com.application.services.partner.order.repos

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Removes cached orders and cached order ids that are not in [keptOrderIds],
 * running both deletions concurrently.
 */
suspend fun CoroutineScope.clearStaleOrdersFromCacheExcept(
    repo: NewOrdersRepo,
    keptOrderIds: Set<String>
) {
    val orderDeferred = async {
        repo.localDataSource.clearOrdersExcept(keptOrderIds.toList())
    }
    val orderIdsDeferred = async {
        repo.localDataSource.clearOrderIdsExcept(keptOrderIds.toList())
    }
    // The function returns only after both deletions finish; await also rethrows a failure from
    // the id deletion.
    orderDeferred.join()
    orderIdsDeferred.await()
}
