package com.application.services.partner.services

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.camera.camera2.internal.compat.workaround.NotificationChannels
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.application.services.partner.R
import com.application.services.partner.deeplinkrouter.DeepLinkRouterActivity
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.google.firebase.messaging.RemoteMessage

/**
 * Shows an Elsavo push (FCMService: data "source" = "mx_elsavo") on the Elsavo default channel, which the
 * Application creates. A tap opens the push's deeplink through DeepLinkRouterActivity; its "elsavo" route
 * hands the deeplink (with its "data" parameter) to HPLandingFragment. A push with neither title nor body
 * shows nothing. Each Elsavo notification id keeps one notification: a repeat replaces it.
 */
fun ElsaVoManager.handleMessage(context: Context, remoteMessage: RemoteMessage) {
    val data = remoteMessage.data
    val title = data["title"] ?: remoteMessage.notification?.title
    val body = data["body"] ?: data["message"] ?: remoteMessage.notification?.body
    if (title.isNullOrBlank() && body.isNullOrBlank()) return
    val intent = Intent(context, DeepLinkRouterActivity::class.java)
    val bundle = Bundle()
    bundle.putString("deeplink", data["deeplink"])
    intent.putExtras(bundle)
    val notificationId = (data["notificationId"] ?: remoteMessage.messageId ?: title ?: body).hashCode()
    val pendingIntent = PendingIntent.getActivity(
        context,
        notificationId,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val builder = NotificationCompat.Builder(context, NotificationChannels.ELSAVO_DEFAULT_CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_notification_small)
        .setContentTitle(title)
        .setContentText(body)
        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
        .setAutoCancel(true)
        .setContentIntent(pendingIntent)
    // Without the notification permission the post is refused; the push is then dropped.
    if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
        try {
            NotificationManagerCompat.from(context).notify(notificationId, builder.build())
        } catch (e: SecurityException) {
            // Refused by the system: nothing is shown.
        }
    }
}
