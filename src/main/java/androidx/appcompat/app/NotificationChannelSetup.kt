package androidx.appcompat.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.application.services.partner.R
import com.elsavo.app.model.WApplication

/**
 * Outlines of the Application's channel setup (R8 moved them here, with ids and names inlined):
 * elsavoAlertsChannel() builds the Elsavo alerts channel, the one the Application then gives the app's notification
 * sound; showOnLockScreen(channel) shows a channel's notifications in full on the lock screen, as the app's other
 * channels do (NotificationHelper); hideBadge(channel) keeps a channel off the launcher badge.
 */
object NotificationChannelSetup {
    /** Id of the Elsavo alerts channel (the one with the notification sound). */
    const val ELSAVO_ALERTS_CHANNEL_ID = "elsavo_alerts"

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun elsavoAlertsChannel(): NotificationChannel = NotificationChannel(
        ELSAVO_ALERTS_CHANNEL_ID,
        WApplication.getApplication().getString(R.string.elsavo_alerts),
        NotificationManager.IMPORTANCE_HIGH
    )

    /**
     * Keeps a channel's notifications off the launcher badge; the Zeus overlay's channel "152"
     * (ZeusService) only carries the notification that keeps the service in the foreground.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun hideBadge(channel: NotificationChannel) {
        channel.setShowBadge(false)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun showOnLockScreen(channel: NotificationChannel) {
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
}
