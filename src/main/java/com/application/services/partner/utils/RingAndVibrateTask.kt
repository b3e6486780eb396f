/*
 * Starts or stops an incoming alert. It first drops the call when the relevant notification
 * setting is off, then updates the shared player queue, and finally plays the sound and vibrates.
 */
package com.application.services.partner.utils

import android.content.Context

internal class RingAndVibrateTask(
    private val mode: Int, private val enabled: Boolean, private val context: Context
) {
    fun run() {
        // Mode 5 alerts only ring when live customer complaint notifications are switched on.
        if (mode == 5 && !PartnerSettings.getBoolean(
                "live_customer_complaint_notifications_pref_enabled", false
            )
        ) return
        // A starting order alert (mode 0) is dropped when the alter flag is on but order
        // notifications are disabled.
        if (mode == 0 && PartnerSettings.isOrderNotificationsAlter() && !PartnerSettings.isOrderNotificationsEnabled() && enabled) return

        // A stop clears every queued mode, while a start appends its own mode.
        if (!enabled) {
            MediaPlayerUtils.playerQueueItems.clear()
        } else {
            MediaPlayerUtils.playerQueueItems.add(mode)
        }

        // In silent mode a starting alert only vibrates.
        if (MediaPlayerUtils.isSilentMode(context) && enabled) {
            MediaPlayerUtils.vibrate(context, enabled)
        } else {
            // Both calls receive the same flag, so a stop request also passes through them.
            MediaPlayerUtils.playIncomingOrderSound2(
                context, enabled
            )
            MediaPlayerUtils.vibrate(context, enabled)
        }
    }
}
