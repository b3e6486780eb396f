/*
 * Speaks the number of blocked order keys aloud, posts a status notification and logs an analytics
 * event, at most once per configured interval. After a 3-second start delay, each pass re-reads
 * PartnerNetworkCache.blockedKeys. The loop stops once that set is empty or the coroutine is
 * cancelled. The timing depends on SharedAppState.lastDelayedOrderAnnouncementMs, which this job
 * both reads and writes.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.network.PartnerNetworkCache
import com.application.services.partner.utils.NotificationHelper
import com.application.services.partner.utils.NotificationSoundPlayer
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.facebook.internal.security.SharedAppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit

// Announces the pending delayed orders again each time the configured ring interval has passed.
internal suspend fun CoroutineScope.runDelayedOrderRingJob() {
    delay(TimeUnit.SECONDS.toMillis(3))
    if (!coroutineContext.isActive) return

    // The setting is in minutes and defaults to 5, which gives 300000 ms.
    val intervalMs = TimeUnit.MINUTES.toMillis(
        PartnerSettings.getLong("delay_ring_interval", 5),
    )

    while (coroutineContext.isActive) {
        val count = PartnerNetworkCache.blockedKeys.size
        // With no blocked keys the job returns instead of idling, so nothing rings again until it
        // is started anew.
        if (count == 0) break
        // SharedAppState.lastDelayedOrderAnnouncementMs holds the time of the last announcement; a recent one only shortens the next wait
        // instead of repeating.
        val elapsed = System.currentTimeMillis() - SharedAppState.lastDelayedOrderAnnouncementMs
        if (elapsed < intervalMs) {
            // Example: with a 300000 ms interval and the last announcement 120000 ms ago, this
            // waits 180000 ms and then loops to re-check the count.
            delay(intervalMs - elapsed)
        } else {
            // count is passed twice: once to choose the plural form and once as the format
            // argument.
            val msg = AppContextHolder.mContext.resources.getQuantityString(
                R.plurals.no_of_delayed_orders_speech,
                count,
                count,
            )
            SharedAppState.lastDelayedOrderAnnouncementMs = System.currentTimeMillis()
            NotificationSoundPlayer.speak(msg, true, true, true)
            AnalyticsEvent(
                "order_delay_ring",
                PartnerSettings.getResId(),
                count.toString(),
            ).track()
            NotificationHelper.getInstance(MerchantApp.getInstance()).showStatusNotification(MerchantApp.getInstance())
            delay(intervalMs)
        }
    }
}
