package com.application.services.partner.network

import com.application.services.partner.data.TimedCache
import kotlinx.coroutines.Job
import java.util.Collections
import java.util.concurrent.TimeUnit

object PartnerNetworkCache {
    /** This cache, for the callers that reach it through an instance. */
    val instance: PartnerNetworkCache
        get() = this


    val tokenCache = TimedCache<String>(TimeUnit.HOURS.toMillis(6))
    var refreshJob: Job? = null
    private var cleanupJob: Job? = null

    /**
     * Synchronized wrappers make single calls thread-safe, but iterating them still needs the
     * set's own lock.
     */
    @get:JvmName("pendingKeySet") val pendingKeys = Collections.synchronizedSet(mutableSetOf<String>())

    @get:JvmName("activeKeySet") val activeKeys = Collections.synchronizedSet(mutableSetOf<String>())

    val blockedKeys = Collections.synchronizedSet(mutableSetOf<String>())

    @get:JvmName("retryKeySet") val retryKeys = Collections.synchronizedSet(mutableSetOf<String>())

    /** Order fetches waiting to run; an order's fetch clears its id here once it has been fetched. */
    val pendingFetches = PendingFetches()

    /** Ids of orders with an action under way whose details are to be fetched again. */
    val actionOrderIds = Collections.synchronizedSet(mutableSetOf<String>())

    /** The ids of the orders whose fetch is pending. */
    class PendingFetches {
        val orderIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())
    }

    private val jobsByKey = Collections.synchronizedMap(mutableMapOf<String, Job>())

    /** The running job of each order key, as the live connection reads it. */
    val jobs: MutableMap<String, Job>
        get() = jobsByKey


    /**
     * Returns the live set, not a copy, so callers see later changes.
     */
    fun getActiveKeys(): Set<String> {
        return activeKeys
    }


    fun getRetryKeys(): Set<String> {
        return retryKeys
    }
    fun getPendingKeys(): Set<String> {
        return pendingKeys
    }

    /**
     * Cancels every tracked job and clears state; pending and retry keys survive, and tokens are
     * dropped only when asked.
     */
    @Synchronized
    fun reset(clearTokens: Boolean) {
        blockedKeys.clear()
        jobsByKey.values.forEach { it.cancel() }
        jobsByKey.clear()
        refreshJob?.cancel()
        refreshJob = null
        activeKeys.clear()
        // The cleanup job is cancelled but its reference is kept, unlike the refresh job.
        cleanupJob?.cancel()
        if (clearTokens) {
            tokenCache.entries.clear()
        }
    }

}
