package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.network.PartnerNetworkCache
import com.application.services.partner.order.repos.clearStaleOrdersCoroutine
import com.application.services.partner.ui.viewmodels.LoadState
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs four order fetches concurrently; they share one tab-id set and one error slot, so the last
 * message written wins.
 */
internal suspend fun OrdersVM.refreshOrdersWork(loadState: LoadState) = coroutineScope {
    val nonEmptyTabIds = mutableSetOf<String>()
    val errorHolder = Ref.ObjectRef<String?>()

    val returningJob = async { returningOrdersJob(nonEmptyTabIds, errorHolder) }

    val activeJob = async {
        activeOrdersJob(nonEmptyTabIds, errorHolder)
    }

    val cancelledJob = async {
        cancelledOrdersJob(nonEmptyTabIds, errorHolder)
    }

    val openIssuesJob = async {
        openIssuesJob(nonEmptyTabIds, errorHolder)
    }

    OrdersVM.Companion.run {
        viewModelScope.launch {
            auditReportRetryListener()
        }
    }

    // All four fetches must finish before the cache and orderMap keys are merged, or tabs found
    // late would be missed.
    returningJob.join()
    activeJob.await()
    cancelledJob.await()
    openIssuesJob.await()

    /* Merge active request keys and orderMap keys */
    PartnerNetworkCache.tokenCache.getActiveKeys().let {
        if (it.isNotEmpty())
            nonEmptyTabIds.addAll(it)
    }

    orderMap.keys().toList().let {
        if (it.isNotEmpty())
            nonEmptyTabIds.addAll(it)
    }

    // With no tabs at all, the last error is shown with the previous sections data kept, and
    // filtering still runs so the list refreshes.
    if (nonEmptyTabIds.isEmpty()) {
        if (errorHolder.element != null) {
            sectionsLiveData.value?.data.let {
                sectionsLiveData.setValue(
                    Resource.create(
                        errorHolder.element!!,
                        it
                    )
                )
            }
            loadingState.setValue(Resource.create(errorHolder.element!!, loadState))
        } else {
            loadingState.setValue(Resource.success(loadState))
        }

        runFiltering()
    } else {
        withContext(Dispatchers.Default) {
            // Stale orders are cleared against the full tab set before new order tasks start.
            clearStaleOrdersCoroutine(
                repository,
                nonEmptyTabIds
            )
        }

        var tasks =
            nonEmptyTabIds.mapNotNull {
                startOrderTask(it, false)
            }

        // Delayed refresh runs only while the first batch of tasks is pending and is cancelled
        // once they all finish.
        val delayedRefreshJob = launch {
            delayedRefreshJob()
        }

        tasks.joinAll()
        delayedRefreshJob.cancel()

        // Second pass retries only tabs still missing from orderMap after the first batch.
        tasks = nonEmptyTabIds.filter { orderMap[it] == null }
            .mapNotNull {
                startOrderTask(it, false)
            }

        if (tasks.isNotEmpty())
            tasks.joinAll()

        loadingState.setValue(Resource.success(loadState))
        runFiltering()

        withContext(Dispatchers.Default) {
            clearSeenOrdersJob()
        }
    }

    // A toast is posted for any recorded error, even when tabs loaded.
    errorHolder.element?.let {
        toastMessage2.postValue(Resource.create(it))
    }
}
