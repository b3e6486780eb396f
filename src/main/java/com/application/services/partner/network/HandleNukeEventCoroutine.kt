/*
 * Waits a random jitter between the two bounds, then the bundle's appRestartDelayInMs (0 when
 * missing or not a number), restarts the app, and finally hands the same bundle to
 * LiveConnectionManager observers.
 */
package com.application.services.partner.network

import android.os.Bundle
import com.application.services.partner.MerchantApp
import com.application.services.partner.utils.AppUtils2
import kotlinx.coroutines.delay

internal suspend fun handleNukeEventCoroutine(
    jitterDelayStart: Long,
    jitterDelayEnd: Long,
    data: Bundle)
{
    val jitterTime = AppUtils2.randomInRange(jitterDelayStart,jitterDelayEnd)
    delay(jitterTime)
    val appRestartDelayInMillis = data.getString("appRestartDelayInMs")?.toLongOrNull() ?: 0L
    delay(appRestartDelayInMillis)
    AppUtils2.restartAppDelayed(MerchantApp.getInstance(), false)
    LiveConnectionManager.postDataBundle(data)
}
