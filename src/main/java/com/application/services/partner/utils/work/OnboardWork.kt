/*
 * Fetches the onboarding response in the background and, when it succeeds, saves its restaurant
 * configuration. A failed fetch leads to a retry or a final failure, depending on login state and
 * the attempt count.
 */
package com.application.services.partner.utils.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.application.services.partner.SettingsManager
import com.application.services.partner.utils.ConfigManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OnboardWork(appContext: Context, workerParams: WorkerParameters) :
        CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        var isSuccess = false
        // The coroutine is joined before isSuccess is read, so doWork always waits for the fetch
        // and the save to finish.
        val deferred = GlobalScope.launch {
            val response = SettingsManager.onboardRes()
            if (response.isSuccess) {
                response.getOrNull()?.restaurant?.let {
                    ConfigManager.saveRestaurantConfig(restaurant = it)
                }
                // A successful response counts as success even when it has no restaurant; in that
                // case nothing is saved.
                isSuccess = true
            }
        }
        deferred.join()
        return if (isSuccess) {
            Result.success()
        } else {
            // runAttemptCount starts at 0, so attempts 0 through 5 can retry and attempt 6 onwards
            // fails.
            if (SettingsManager.isLoggedIn() && runAttemptCount <= 5) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }

    companion object {
        const val TAG = "OnboardWork"
    }
}
