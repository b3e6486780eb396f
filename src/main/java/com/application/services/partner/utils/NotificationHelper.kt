/*
 * Builds and posts the app's notifications. Constructing the helper registers four channels on API
 * 26+, and canNotify reports whether posting is allowed. Order and alert notifications go through
 * showOrderNotification, which picks the order or info channel by type, attaches delete broadcasts
 * and asks for full-screen display. General notifications go through showNotification on the info
 * channel. buildStatusNotification assembles the ongoing status notification from socket state,
 * pending order keys, settings, network and battery-optimization state, and showStatusNotification
 * posts it under one fixed id.
 */
package com.application.services.partner.utils

import androidx.core.app.NotificationManagerCompat
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.application.services.partner.R
import com.application.services.partner.RingerModeBroadcastReceiver
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.network.PartnerNetworkCache
import com.application.services.partner.network.socket.SocketManager
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.activities.SplashActivity
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0

/**
 * Wraps context.applicationContext rather than the given context, so getString, getColor and
 * getSystemService here resolve against the application, and the helper keeps no reference to the
 * caller's context.
 */
class NotificationHelper internal constructor(context: Context) : ContextWrapper(context.applicationContext) {
    /**
     * These channel ids are used both in init and when building notifications. They must stay
     * above init because property initializers and init blocks run in textual order, and moving
     * them below would leave them null while channels are created.
     */
    val orderChannelId = "3"
    val infoChannelId = "5"
    val onlineStatusChannelId = "2"
    /**
     * From API 31 (S) every PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
     * there. FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new intent's
     * extras.
     */
    private val pendingIntentFlags by lazy {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
            PendingIntent.FLAG_IMMUTABLE or
                    PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
    }

    companion object : ServiceLocator<NotificationHelper, Context>(NotificationHelperFactory)

    private var cachedNotificationManager: NotificationManager? = null

    /**
     * Returns true below API 24 because nothing is checked there. On 24 and 25 it mirrors the
     * system switch. On 26+ it also returns false when any channel is muted.
     */
    fun canNotify(): Boolean {
        var retval = true
        try {
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                // One muted channel is enough for false. For example, a muted status channel with
                // an enabled order channel still returns false.
                if (notificationManager
                        .notificationChannels.any { it?.importance == NotificationManager.IMPORTANCE_NONE }
                ) {
                    retval = false
                } else if (!notificationManager.areNotificationsEnabled()) {
                    retval = false
                }

            } else if (android.os.Build.VERSION.SDK_INT >= 24) {
                retval = notificationManager.areNotificationsEnabled()
            }
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
            // Any failure while querying the manager is treated as not allowed.
            retval = false
        }
        return retval
    }

    /** Whether the user allows this app's notifications at all (the system switch). */
    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()

    fun cancelNotification(id: Int) {
        notificationManager.cancel(id)
    }

    /** Takes back the reminder shown under [id] (the survey's is 1013). */
    fun cancelAlarm(id: Int) = cancelNotification(id)

    /**
     * Every launch intent uses request code 1. PendingIntents are matched by request code plus
     * Intent.filterEquals, which includes data. So a null-data intent and a deep-link intent stay
     * separate, while repeated calls with the same data reuse one PendingIntent.
     */
    fun createLaunchIntent(data: Uri?): PendingIntent {
        val channelIntent = Intent(this, SplashActivity::class.java)
        if (data != null) {
            channelIntent.data = data
        }
        channelIntent.setPackage(packageName)
        // Starting an activity from a notification, outside any activity task, needs
        // FLAG_ACTIVITY_NEW_TASK.
        channelIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The bundle is passed as activity options and carries the splash-screen style key.
        return PendingIntent.getActivity(
            this, 1, channelIntent, pendingIntentFlags,
            androidx.core.os.bundleOf(
                Pair(
                    "android.activity.splashScreenStyle",
                    1
                )
            )
        )
    }

    /**
     * createNotificationChannel on an existing id only updates its name and description.
     * Importance, lights, vibration and lockscreen settings below therefore take effect only the
     * first time a channel is created on the device.
     */
    init {
        // Sets up the notification channels for Oreo+, does nothing for pre-oreo
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            // Channel "4" has no id field, and no method in this class posts to it.
            val channel1 = NotificationChannel(
                "4",
                "Critical communication alerts",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel1.description = AppContextHolder.getString(R.string.critical_communication_channel_description)
            channel1.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel1.enableLights(true)

            notificationManager.createNotificationChannel(channel1)

            val importance1Channel = NotificationChannel(
                infoChannelId,
                "Insights, offers and general info alerts",
                NotificationManager.IMPORTANCE_HIGH
            )
            importance1Channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            importance1Channel.enableLights(true)
            importance1Channel.lightColor = getColor(R.color.sushi_blue_500)
            importance1Channel.description = AppContextHolder.getString(R.string.information_channel_description)
            importance1Channel.enableVibration(true)

            val statusChannel = NotificationChannel(
                onlineStatusChannelId,
                "Restaurant online status",
                NotificationManager.IMPORTANCE_HIGH
            )
            statusChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // The status notification is ongoing, so the launcher badge is turned off for it.
            statusChannel.setShowBadge(false)
            statusChannel.description = AppContextHolder.getString(R.string.online_status_channel_description)
            statusChannel.enableVibration(true)

            val orderChannel = NotificationChannel(
                orderChannelId,
                "Order alerts",
                NotificationManager.IMPORTANCE_HIGH
            )
            orderChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            orderChannel.enableLights(true)
            orderChannel.lightColor = getColor(R.color.sushi_blue_500)
            orderChannel.description = AppContextHolder.getString(R.string.app_open_channel_desciption)
            orderChannel.enableVibration(true)

            notificationManager.createNotificationChannel(importance1Channel)
            notificationManager.createNotificationChannel(statusChannel)
            notificationManager.createNotificationChannel(orderChannel)

        }
    }

    /**
     * The manager is fetched once and then reused. init reads it through this getter, which works
     * because cachedNotificationManager is declared, as null, above init.
     */
    val notificationManager: NotificationManager
        get() {
            if (cachedNotificationManager == null) {
                cachedNotificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            return cachedNotificationManager!!
        }

    /**
     * Picks one of three shapes. Pending orders win over everything else. Otherwise a connected
     * socket gives the settings-based online/offline notification. Otherwise an offline
     * notification explains the most pressing cause.
     */
    fun buildStatusNotification(context: Context): Notification {
        // A missing socket counts as disconnected.
        val isOnline = SocketManager.socket?.connected() ?: false
        val pendingOrders = PartnerNetworkCache.pendingKeys
        val hasPendingOrders = pendingOrders.isNotEmpty()

        // In this branch the icon only shows the connection state, and tapping simply opens the
        // app.
        if (hasPendingOrders) {
            val openAppText = AppContextHolder.mContext.getString(R.string.open_app_to_view_details)
            val notificationBuilder =
                NotificationCompat.Builder(
                    context,
                    onlineStatusChannelId,
                )
            val iconRes =
                if (isOnline) R.drawable.ic_cloud_on_foodtag else R.drawable.ic_cloud_off_foodtag
            notificationBuilder.setSmallIcon(iconRes)
            // The plural picks its form from the count and also formats it. For example, three
            // pending keys give the quantity-3 string with 3 in it.
            val pendingText = pendingOrders.size.let { count ->
                AppContextHolder.mContext.resources.getQuantityString(
                    R.plurals.orders_running_late,
                    count,
                    count
                )
            }
            notificationBuilder.setContentTitle(pendingText)
            notificationBuilder.setContentText(openAppText)
            notificationBuilder.setOnlyAlertOnce(true)
            notificationBuilder.setOngoing(true)
            notificationBuilder.setContentIntent(createLaunchIntent(null))
            applyBigTextStyle(notificationBuilder, openAppText)
            return notificationBuilder.build()
        }
        // When the offline-link flag is on and the disable-delivery toggle is set, the result is
        // offline even if delivery is enabled. The same condition order is repeated for the text
        // below.
        val title = when {
            FeatureFlags.isResOfflineLinkEnabled() && PartnerSettings.isDisableDeliveryToggle() ->
                R.string.notification_title_offline

            PartnerSettings.isDeliveryEnabled() -> R.string.notification_title_online
            else -> R.string.notification_title_offline
        }
        val text = when {
            FeatureFlags.isResOfflineLinkEnabled() && PartnerSettings.isDisableDeliveryToggle() ->
                context.getString(R.string.notification_big_text_disabled)

            PartnerSettings.isDeliveryEnabled() -> {
                ResourceTextUtils.stringOrHomeOutletLabel(R.string.notification_big_text_online, true)
            }

            else -> ResourceTextUtils.stringOrHomeOutletLabel(
                R.string.notification_big_text_offline,
                true
            )
        }
        val deeplink = Uri.parse("partner-merchant://more/support/why-res-offline")
        val deepLinkData = deeplink

        val notificationBuilder =
            NotificationCompat.Builder(context, onlineStatusChannelId)
        notificationBuilder.setSmallIcon(R.drawable.ic_cloud_on_foodtag)
        notificationBuilder.setContentTitle(context.getString(title))
        notificationBuilder.setContentText(text)
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setOngoing(true)
        // The app opens plainly only when delivery is enabled and not disabled by the toggle.
        // Every other case opens the why-offline deep link.
        notificationBuilder.setContentIntent(
            createLaunchIntent(if (!PartnerSettings.isDisableDeliveryToggle() &&
                PartnerSettings.isDeliveryEnabled()
            ) null else deepLinkData)
        )

        applyBigTextStyle(notificationBuilder, text)

        // This notification is built in every case, but it is returned only when the socket is
        // connected.
        val onlineNotification = notificationBuilder.build()
        if (isOnline) {
            return onlineNotification
        }

        // Causes are checked in priority order: no network first, then a delivery disabled by
        // toggle, then delivery switched off, then battery optimization still applied, and finally
        // a plain disconnection.
        val (connectedText, offlineText) =

            when {
                !isNetworkAvailable() ->
                    Pair(
                        AppContextHolder.mContext.getString(R.string.network_not_available),
                        AppContextHolder.mContext.getString(R.string.check_internet)
                    )

                FeatureFlags.isResOfflineLinkEnabled() && PartnerSettings.isDisableDeliveryToggle() ->
                    Pair(
                        getString(R.string.notification_title_offline),
                        context.getString(R.string.notification_big_text_disabled)
                    )

                !PartnerSettings.isDeliveryEnabled() ->
                    Pair(
                        getString(R.string.notification_title_offline),
                        ResourceTextUtils.stringOrHomeOutletLabel(
                            R.string.notification_big_text_offline,
                            true
                        )
                    )

                isNetworkAvailable() && !AppUtils.isIgnoringBatteryOptimizations2(
                    applicationContext
                ) -> Pair(
                    getString(R.string.allow_to_work_in_background),
                    getString(R.string.battery_optimization_message)
                )

                isNetworkAvailable() -> Pair(
                    getString(R.string.notification_title_online),
                    getString(R.string.notification_big_text_disconnected)
                )

                else -> Pair(
                    getString(R.string.notification_title_online),
                    getString(R.string.notification_big_text_disconnected)
                )
            }
        // This choice is made separately from the texts. With no network and delivery enabled, it
        // falls to the deep link. With delivery off, the deep link wins even when battery
        // optimization applies.
        val pendingIntent = when {
            !PartnerSettings.isDeliveryEnabled() -> createLaunchIntent(deepLinkData)
            isNetworkAvailable() && !AppUtils.isIgnoringBatteryOptimizations2(applicationContext)
            -> {
                // When no battery-optimization settings intent is available, the tap falls back to
                // the deep link.
                val intent = AppUtils.createBatteryOptimizationIntent(context)
                if (intent != null) {
                    // Request code 0 is shared with the info notifications. Because of
                    // FLAG_UPDATE_CURRENT, whichever was created last defines the intent.
                    PendingIntent.getActivity(
                        this,
                        0,
                        intent,
                        pendingIntentFlags,
                        androidx.core.os.bundleOf(
                            Pair(
                                "android.activity.splashScreenStyle",
                                1
                            )
                        )
                    )
                } else {
                    createLaunchIntent(deepLinkData)
                }
            }

            else -> {
                createLaunchIntent(deepLinkData)
            }
        }

        resources.getIdentifier("ic_cloud_offline", "drawable", packageName)
        val offlineBuilder =
            NotificationCompat.Builder(context, onlineStatusChannelId)
        // Every offline variant uses the cloud-off icon, whatever cause was chosen.
        offlineBuilder.setSmallIcon(R.drawable.ic_cloud_off_foodtag)
        offlineBuilder.setOnlyAlertOnce(true)
        offlineBuilder.setOngoing(true)

        offlineBuilder.setContentTitle(connectedText)
        offlineBuilder.setContentText(offlineText)

        applyBigTextStyle(offlineBuilder, offlineText)

        offlineBuilder.setContentIntent(pendingIntent)
        return offlineBuilder.build()
    }

    /**
     * Posts under notificationId, so the same id replaces an earlier notification. Types 0, 5 and
     * 6 go to the order channel, and every other type goes to the info channel.
     */
    fun showOrderNotification(
        title: String?,
        text: String?,
        intent: Intent?,
        notificationId: Int,
        notificationType: Int
    ) {
        var contentPendingIntent = createLaunchIntent(null)
        // Using notificationId as the request code keeps the PendingIntents of different
        // notifications apart even when their intents match. The notification_type extra is
        // written into the caller's intent before it is wrapped.
        if (intent != null) {
            intent.putExtra("notification_type", notificationType)
            contentPendingIntent = PendingIntent.getActivity(
                this, notificationId, intent, pendingIntentFlags,
                androidx.core.os.bundleOf(
                    Pair(
                        "android.activity.splashScreenStyle",
                        1
                    )
                ))
        }

        // The when yields null for unlisted types, and the elvis operator turns that into the info
        // channel. For example, type 3 goes to the info channel.
        val channelId = when (notificationType) {
            0 -> orderChannelId
            6 -> orderChannelId
            5 -> orderChannelId
            else -> null
        } ?: infoChannelId

        val mBuilder =
            NotificationCompat.Builder(
                this,
                channelId
            ).apply {
                setContentTitle(title)
                setContentText(text)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setSmallIcon(R.drawable.sym_notification)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setAutoCancel(true)
            }
        // Only types 0 and 6 send an impression event and get a delete broadcast. Type 5 uses the
        // order channel but has neither.
        when (notificationType) {
            0 -> {
                // The event records the pending order keys as one comma-joined string.
                AnalyticsEvent(
                    "new_order_notification_impression", arrayOf(
                        PartnerSettings.getResId(),
                        intent?.getStringExtra("tabId"),
                        PartnerNetworkCache.pendingKeys.joinToString()
                    )
                ).send()

                val broadcastIntent = Intent(this, RingerModeBroadcastReceiver::class.java)
                broadcastIntent.action = "com.application.services.partner.ORDER_NOTIFICATION_CLEARED"
                broadcastIntent.putExtra("tabId", intent?.getStringExtra("tabId"))
                broadcastIntent.setPackage(packageName)
                // Type 0 uses the notification id as request code and type 6 uses 0; their actions
                // differ, so they produce separate broadcasts.
                val pendingDeleteIntent = PendingIntent.getBroadcast(
                    this,
                    notificationId, broadcastIntent,
                    pendingIntentFlags
                )
                mBuilder.setDeleteIntent(pendingDeleteIntent)
            }

            6 -> {
                AnalyticsEvent(
                    "alert_notification_impression", arrayOf(
                        PartnerSettings.getResId(),
                        title,
                        text
                    )
                ).send()

                val broadcastIntent = Intent(this, RingerModeBroadcastReceiver::class.java)
                broadcastIntent.action = "com.application.services.partner.ALERT_NOTIFICATION_CLEARED"
                broadcastIntent.setPackage(packageName)
                val pendingDeleteIntent = PendingIntent.getBroadcast(
                    this,
                    0,
                    broadcastIntent,
                    pendingIntentFlags
                )
                mBuilder.setDeleteIntent(pendingDeleteIntent)
            }
        }
        // From API 34 the full-screen permission can be revoked, so the request is skipped when it
        // is not granted. Below 34 it is always requested.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (notificationManager.canUseFullScreenIntent()) {
                mBuilder.setFullScreenIntent(contentPendingIntent, true)
            }
        } else {
            mBuilder.setFullScreenIntent(contentPendingIntent, true)
        }
        mBuilder.setContentIntent(contentPendingIntent)
        // ignoreHack = true applies the big text style on every device.
        applyBigTextStyle(mBuilder, text, ignoreHack = true)
        // If building or posting fails, it tries once more without the style. A failure on that
        // second attempt propagates to the caller.
        try {
            notificationManager.notify(notificationId, mBuilder.build())
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
            // retry without the big text style
            mBuilder.setStyle(null)
            notificationManager.notify(notificationId, mBuilder.build())
        }
    }

    /**
     * The style is skipped only when ignoreHack is false, the SDK is exactly 30, and the brand or
     * manufacturer matches the checked name, case-insensitively. In this class only
     * buildStatusNotification relies on the default false.
     */
    private fun applyBigTextStyle(
        mBuilder: NotificationCompat.Builder,
        text: String?,
        ignoreHack: Boolean = false
    ) {
        if (ignoreHack || (Build.VERSION.SDK_INT != 30 || (!Build.BRAND.equals("xiaomi", true) && !Build.MANUFACTURER.equals(
                "xiaomi",
                true
            )))
        ) {
            mBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
        }
    }

    /**
     * Always uses the info channel. Every caller intent is wrapped with request code 0, and a null
     * intent falls back to opening the app.
     */
    fun showNotification(
        title: String?,
        text: String?,
        intent: Intent?,
        notificationId: Int
    ) {
        var contentPendingIntent = createLaunchIntent(null)
        if (intent != null) {
            contentPendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                pendingIntentFlags,
                androidx.core.os.bundleOf(
                    Pair(
                        "android.activity.splashScreenStyle",
                        1
                    )
                ))
        }
        val mBuilder =
            NotificationCompat.Builder(this, infoChannelId)
                .apply {
                    setContentTitle(title)
                    setSmallIcon(R.drawable.sym_notification)
                    setAutoCancel(true)
                    // A null text leaves the content text unset, but the big text style below is
                    // still applied with null.
                    if (text != null) {
                        setContentText(text)
                    }
                }

        applyBigTextStyle(mBuilder, text, ignoreHack = true)
        mBuilder.setContentIntent(contentPendingIntent)
        try {
            notificationManager.notify(notificationId, mBuilder.build())
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
            // retry without the big text style
            mBuilder.setStyle(null)
            notificationManager.notify(notificationId, mBuilder.build())
        }
    }


    /**
     * The fixed id 1009 makes each call replace the previous status notification. Failures while
     * building or posting are caught here and not rethrown.
     */
    fun showStatusNotification(context: Context) {
        try {
            val statusNotification =
                buildStatusNotification(context)

            notificationManager.notify(
                1009,
                statusNotification
            )
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
        }
    }

}
