/*
 * Fetches restaurant details for one id through retryBlock and stores the restaurant config when a
 * result arrives. run() hands retryBlock three pieces: a predicate that chooses which failures to
 * retry, the elapsed-time provider as the retry policy, and a block that calls the configs
 * repository. The resulting Result then goes to a saver that writes only non-null successes and
 * ignores failures.
 */
package com.application.services.partner.utils

import com.application.services.partner.SettingsManager
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.fileuploadhelper.retryBlock
import java.io.IOException

class FetchResDetailsCoroutine(
    private val configManager: ElapsedTimeProvider,
    private val resId: String
) {
    suspend fun run() =
        retryBlock(
            shouldRetry = ShouldRetryPredicate,
            retryPolicy = configManager,
            block = FetchResDetailsBlock(resId),
            onResult = SaveRestaurantBlock
        )

    private object ShouldRetryPredicate : Function1<Throwable, Boolean> {
        override fun invoke(throwable: Throwable): Boolean {
            // Only a ServerException carries a response code; any other throwable yields null,
            // which is not in 401..403.
            val httpResponseCode = (throwable as? ServerException)?.httpResponseCode
            val isUnauthorizedError = httpResponseCode in 401..403
            val shouldRetry =
                when {
                    // Auth and connectivity failures return false before the IOException branch is
                    // checked, so a ServerException with code 401 is never retried.
                    isUnauthorizedError || throwable is NoConnectivityException -> false
                    throwable is IOException -> SettingsManager.isLoggedIn()
                    else -> false
                }
            return shouldRetry
        }
    }

    private class FetchResDetailsBlock(
        private val resId: String
    ) : suspend () -> Result<Restaurant?> {
        override suspend fun invoke(): Result<Restaurant?> = ConfigManager.configsRepo.fetchResDetails(resId)
    }

    private object SaveRestaurantBlock : suspend (Result<Restaurant?>) -> Unit {
        override suspend fun invoke(result: Result<Restaurant?>) {
            result.getOrNull()?.let {
                ConfigManager.saveRestaurantConfig(it)
            }
        }
    }
}
