/*
 * Sends the given device data to the registration repo inside a one-shot flow and retries failures
 * with a growing delay. On success, and only while the user is logged in, it sends an analytics
 * event and stores the sync time. Each failure goes to retry, which chooses between another
 * attempt and giving up. The delay lives in a LongRef that all retry calls share, and whatever
 * error ends the flow is logged in catch.
 */
package com.application.services.partner.utils

import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.repos.RegistrationRepo
import com.application.services.partner.exception.ServerException
import com.google.android.play.core.splitinstall.l0
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

suspend fun registerFcmTokenDevice(map: Map<String, String>) {
    // Holds the current delay across retry calls, since the flow block restarts on each attempt.
    // With an initial delay of 1000 and a multiplier of 2, the waits are 1000, 2000 and then 4000.
    val onRetryParam = Ref.LongRef()
    onRetryParam.element = RegistrationScheduler.retryPolicy.initialDelayMillis
    val multiplier = RegistrationScheduler.retryPolicy.backoffMultiplier

    flow<Unit> {
        val result = (RegistrationScheduler.repoLazy.value as RegistrationRepo).addUserDeviceData(map)
        result.onSuccess {
            if (SettingsManager.isLoggedIn()) {
                AnalyticsEvent(
                    eventName = "fcm_token_reg_success",
                    tags = arrayOf(
                        PartnerSettings.resId,
                        PartnerSettings.appId
                    )
                ).send()

                com.facebook.internal.security.SharedAppState.lastFcmTokenSyncMs = System.currentTimeMillis()
            }
        }
        // Rethrowing the failure is what makes retryWhen run, and a success just lets the flow
        // complete.
        result.exceptionOrNull()?.let { throw it }
    }.retryWhen { lastError, attempt ->
        retry(lastError, attempt, onRetryParam, multiplier)
    }.catch {
        // Only errors that retry declined to retry reach this log.
        l0.J("MerchantLogger", "Error occured", it)
    }.collect()
}

// Retries only I/O failures, with a growing delay, while the user is still logged in.
private suspend fun retry(
    lastError: Throwable,
    attempt: Long,
    onRetryParam: Ref.LongRef,
    multiplier: Long
): Boolean {
    val statusCode = (lastError as? ServerException)?.httpResponseCode
    // The range 401..403 is inclusive, so these server responses end the flow at once.
    if (statusCode != null && statusCode in 401..403) {
        return false
    }
    if (lastError is NoConnectivityException) {
        return false
    }
    if (lastError !is IOException || attempt >= RegistrationScheduler.retryPolicy.maxElapsedMillis) {
        return false
    }
    // The wait happens before the multiplication, so the first retry waits exactly the initial
    // delay.
    delay(onRetryParam.element)
    onRetryParam.element *= multiplier
    // Login is checked after the wait, so a logout during the delay stops any further attempts.
    return SettingsManager.isLoggedIn()
}
