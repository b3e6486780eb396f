/*
 * Runs one orders refresh in a child scope. Four fetch jobs run in parallel and add tab ids into a
 * shared set and errors into a shared holder. Ids from active network keys and orderMap are then
 * merged in. With no ids, the loader reports error or success. Otherwise stale cache entries are
 * cleared, order tasks run in two passes, and seen orders are cleared last.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.network.PartnerNetworkCache
import com.application.services.partner.order.repos.clearStaleOrdersFromCacheExcept
import com.application.services.partner.ui.viewmodels.LoadState
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun OrdersVM.refreshOrdersWork(loadState: LoadState) = coroutineScope {
    val nonEmptyTabIds = mutableSetOf<String>()
    // returningOrdersJob stores any result message here; after the joins, a non-null value drives
    // the error branch and the final status message.
    val errorHolder = Ref.ObjectRef<String?>()

    val returningJob = async { returningOrdersJob(nonEmptyTabIds, errorHolder) }

    val activeJob = async {
        OrdersVM.ActiveOrdersJob(this@refreshOrdersWork, nonEmptyTabIds, errorHolder).run()
    }

    val cancelledJob = async {
        OrdersVM.CancelledOrdersJob(this@refreshOrdersWork, nonEmptyTabIds, errorHolder).run()
    }

    val openIssuesJob = async {
        OrdersVM.OpenIssuesJob(this@refreshOrdersWork, nonEmptyTabIds, errorHolder).run()
    }

    OrdersVM.Companion.run {
        // Launched in viewModelScope, not this scope, so coroutineScope does not wait for it and
        // it does not hold up the refresh.
        viewModelScope.launch {
            FetchOrderScreenCommsCoroutine(this@refreshOrdersWork)()
        }
    }

    returningJob.join()
    activeJob.await()
    cancelledJob.await()
    openIssuesJob.await()

    /* Merge active request keys and orderMap keys */
    PartnerNetworkCache.getActiveKeys().let {
        if (it.isNotEmpty())
            nonEmptyTabIds.addAll(it)
    }

    orderMap.keys().toList().let {
        if (it.isNotEmpty())
            nonEmptyTabIds.addAll(it)
    }

    // Empty only when no job, active request key or orderMap entry supplied an id.
    if (nonEmptyTabIds.isEmpty()) {
        if (errorHolder.element != null) {
            // The orders data held so far, which may be null, is kept alongside the error.
            ordersData.value?.data.let {
                ordersData.setValue(
                    Resource.error(
                        errorHolder.element!!,
                        it
                    )
                )
            }
            loaderStateData.setValue(Resource.error(errorHolder.element!!, loadState))
        } else {
            loaderStateData.setValue(Resource.success(loadState))
        }

        runFiltering()
    } else {
        withContext(Dispatchers.Default) {
            clearStaleOrdersFromCacheExcept(
                repository,
                nonEmptyTabIds
            )
        }

        // mapNotNull drops the ids for which startOrderTask returns null, so only real jobs are
        // joined.
        var tasks =
            nonEmptyTabIds.mapNotNull {
                startOrderTask(it, false)
            }

        // Lives only while the first batch is in flight and is cancelled once every task in it has
        // finished.
        val delayedRefreshJob = launch {
            OrdersVM.DelayedRefreshJob(this@refreshOrdersWork).run(this)
        }

        tasks.joinAll()
        delayedRefreshJob.cancel()

        // A second pass restarts tasks only for ids that still have no orderMap entry after the
        // first batch.
        tasks = nonEmptyTabIds.filter { orderMap[it] == null }
            .mapNotNull {
                startOrderTask(it, false)
            }

        if (tasks.isNotEmpty())
            tasks.joinAll()

        loaderStateData.setValue(Resource.success(loadState))
        runFiltering()

        withContext(Dispatchers.Default) {
            OrdersVM.ClearSeenOrdersJob(this@refreshOrdersWork).run()
        }
    }

    // Checked after both branches, so an error is posted even when other tabs loaded.
    errorHolder.element?.let {
        statusMessageData.postValue(Resource.error(it))
    }
}
