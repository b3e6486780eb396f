/*
 * Reacts to three broadcast actions: a ringer mode change, a cleared new-order notification and a
 * cleared alert notification. On a ringer change, it calls playIncomingOrderSound2 with false when
 * NotificationSoundPlayer reports silent mode, and it cancels the shared vibrator when the ringer
 * is silent. On either clearing, it calls ringAndVibrate with 0 and false and sends an analytics
 * event. Any other action only gets the Crashlytics log line.
 */
package com.application.services.partner

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.network.PartnerNetworkCache
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.NotificationSoundPlayer
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.crashlytics.FirebaseCrashlytics

class RingerModeBroadcastReceiver : BroadcastReceiver() {

    companion object {
        const val TAG = "RingerModeBroadcastReceiver"
    }

    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent) {
        // This line is logged for every broadcast, before the action is checked.
        FirebaseCrashlytics.getInstance().log("$TAG: onReceive()")

        if (intent.action == AudioManager.RINGER_MODE_CHANGED_ACTION) {
            // Exceptions are caught only in the ringer branch; the two notification branches have
            // no such guard.
            try {
                if (NotificationSoundPlayer.isSilentMode(context)) {
                    NotificationSoundPlayer.playIncomingOrderSound2(context, false)
                }

                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Only RINGER_MODE_SILENT cancels the vibrator; vibrate mode leaves it running.
                if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) {
                    NotificationSoundPlayer.vibrator?.cancel()
                }
            } catch (e: Exception) {
                l0.J("MediaPlayerUtils", "Error occurred: stopRingVibrateIfSilent()", e)
            }
        } else if (intent.action == "com.application.services.partner.ORDER_NOTIFICATION_CLEARED") {
            NotificationSoundPlayer.ringAndVibrate(context, 0, false)
            // The tabId extra is null when the intent does not carry it. The pending keys are
            // joined with the default ", " separator, so keys k1 and k2 give "k1, k2".
            AnalyticsEvent(
                eventName = "new_order_notification_deleted",
                tags = arrayOf(
                    intent.getStringExtra("tabId"),
                    PartnerNetworkCache.pendingKeys.joinToString()
                )
            ).send()
        } else if (intent.action == "com.application.services.partner.ALERT_NOTIFICATION_CLEARED") {
            NotificationSoundPlayer.ringAndVibrate(context, 0, false)
            AnalyticsEvent(
                eventName = "alert_notification_deleted",
                tags = arrayOf(AppPreferences2.resId)
            ).send()
        }
    }
}
