/*
 * Receives Firebase Cloud Messaging callbacks for the partner app. A new token is saved,
 * registration is scheduled and the app subscribes to the "mx_android_push" topic. Each incoming
 * message is first reported as an "fcm_msg_received" analytics event and then routed by its data
 * payload. Support-chat deeplinks become a grouped inbox notification, "mx_elsavo" messages go to
 * ElsaVoManager, and anything clevertapMessageHandler does not take becomes AlertEvents on
 * LiveConnectionManager's event bus, a delayed NotificationRunnable and an optional local
 * notification. A notification payload, if present, is shown after the data handling whether or
 * not that handling returned early.
 */
package com.application.services.partner.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.network.socket.SocketService
import com.application.services.partner.deeplinkrouter.DeepLinkRouterActivity
import com.application.services.partner.network.AlertEvent
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.ui.activities.SplashActivity
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.NotificationHelper
import com.application.services.partner.utils.NotificationSoundPlayer
import com.application.services.partner.utils.RegistrationScheduler
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.notification.SupportNotifications
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader
import kotlin.jvm.internal.Ref

class FCMService : FirebaseMessagingService() {

    val tag: String = "FCMService"
    /**
     * Handler() binds to the Looper of the thread that constructs the service, so the runnable
     * posted from onMessageReceived runs on that thread and not on the thread delivering the
     * message.
     */
    val handler = Handler()
    /**
     * One instance is reused for every message; onMessageReceived treats a false return from
     * createNotification as "not taken" and only then runs its own routing.
     */
    val clevertapMessageHandler = CTFcmMessageHandler()

    /**
     * The token is saved to "fcm_access_token" before registration is scheduled. The topic
     * subscription is requested again on every token change, and only its success is reported.
     */
    override fun onNewToken(token: String) {
        com.facebook.internal.security.SharedAppState.lastFcmTokenSyncMs = 0L
        AppPreferences2.putString("fcm_access_token", token)
        RegistrationScheduler.scheduleRegistration()
        FirebaseMessaging.getInstance().subscribeToTopic("mx_android_push")
            .addOnSuccessListener {
                // Success sends the stored resId together with the topic name; the failure
                // listener is empty, so a failed subscription leaves no trace here.
                AnalyticsEvent(
                    "topic_event_subscribe_success",
                    arrayOf<String?>(AppPreferences2.resId, "mx_android_push")
                ).send()
            }
            .addOnFailureListener { }
    }

    /**
     * Order of work: Crashlytics breadcrumb, analytics event, the labelled data-payload block,
     * then the notification payload. An early return from the data block still reaches the
     * notification payload at the end.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        FirebaseCrashlytics.getInstance().log("FCMService onMessageReceived")

        val resId = AppPreferences2.resId
        val tab_id = remoteMessage.data["tab_id"] ?: ""
        val isRingEnabledSilentMode = NotificationSoundPlayer.isSilent.toString()
        // "true" only when the alter flag is set and order notifications are off. For example,
        // alter=true and enabled=false gives "true", while alter=false gives "false" whatever
        // enabled is.
        val notification_disabled = (AppPreferences2.isOrderNotificationsAlter && !AppPreferences2.isOrderNotificationsEnabled).toString()
        val volumePercent = NotificationSoundPlayer.ringVolumePercent.toString()
        val ringEnabled = (AppPreferences2.isRingEnabledSilentMode.toString())
        val message_id = remoteMessage.messageId
        val isAppRunning = AppUtils2.isAppInForeground(this).toString()
        // The if yields "battery_not_optimised" or null, and the elvis turns null into
        // "battery_optimised", so the value is never null.
        val battery_optimised = (if (AppUtils.isIgnoringBatteryOptimizations2(applicationContext)) "battery_not_optimised" else null)
            ?: "battery_optimised"
        val track_id = remoteMessage.data["track_id"]
        val priority = remoteMessage.priority.toString()
        val d_priority = remoteMessage.originalPriority.toString()
        // Parameters are passed by position, so their order in this array is what the event
        // carries. Missing tab_id is sent as "" while a missing track_id is sent as null.
        AnalyticsEvent(
            "fcm_msg_received",
            arrayOf<String?>(
                resId,
                tab_id,
                isRingEnabledSilentMode,
                notification_disabled,
                volumePercent,
                ringEnabled,
                message_id,
                isAppRunning,
                battery_optimised,
                track_id,
                priority,
                d_priority
            ),
            sendImmediately = true
        ).send()

        val data = remoteMessage.data
        // Check if message contains a data payload.
        run dataPayload@{
            if (data.isEmpty()) return@dataPayload
            // Data pushes are dropped when logged out, or in "MERCHANT" view mode while no resId
            // is stored.
            if (!SettingsManager.isLoggedIn() || (AppPreferences2.getUserViewMode() == "MERCHANT" && AppPreferences2.resId.isBlank())) {
                return@dataPayload
            }
            val pushResId = data["res_id"]
            val shouldPerformResIdCheck = data["should_perform_res_id_check"]
            // The restaurant check applies only when the flag parses as true (toBoolean ignores
            // case) and res_id is present. For example, flag "true", res_id "42" and stored "42"
            // passes, but stored "7" drops the push; a missing or "false" flag always passes.
            val isSameRestaurant = if (shouldPerformResIdCheck != null && shouldPerformResIdCheck.toBoolean() && pushResId != null) {
                pushResId == AppPreferences2.resId
            } else {
                true
            }
            val type = data["type"]
            if (!isSameRestaurant) return@dataPayload

            // Rating, rider and review pushes can each be turned off in the settings
            val categoryEnabled = when {
                // Types are matched ignoring case. Each preference defaults to true, so a category
                // stays on until it is explicitly turned off.
                type != null && type.equals("mx_order_rating", true) ->
                    AppPreferences2.getBoolean("rating_notifications_enabled", true)
                type != null && type.equals("mx_order_rider_arrived", true) ->
                    AppPreferences2.getBoolean("rider_notifications_enabled", true)
                type != null && type.equals("mx_order_review", true) ->
                    AppPreferences2.getBoolean("review_notifications_enabled", true)
                else -> true
            }
            if (!categoryEnabled) return@dataPayload

            val deeplink = data["deeplink"]
            // Only the deeplink host decides the support branch; the branches after it are
            // else-ifs, so a support push never reaches ElsaVo, clevertapMessageHandler or the
            // alert routing.
            if (deeplink != null && Uri.parse(deeplink)?.host == "unified-support") {
                val intent = Intent(this, DeepLinkRouterActivity::class.java)
                val bundle = Bundle()
                bundle.putString("deeplink", data["deeplink"])
                intent.putExtras(bundle)
                val color = ContextCompat.getColor(applicationContext, R.color.sushi_zred)
                val title = data["title"]
                val message = data["message"]
                val imageUrl = data["image_url"]
                val supportDeeplink = data["deeplink"]
                val groupType = data["group_type"] ?: ""
                val conversationId = if (supportDeeplink != null) {
                    ChatSDKDeepLinkRouter.getConversationId(supportDeeplink)
                } else {
                    null
                }
                // No notification for the conversation that is currently open
                if (ChatSdkInitializer.activeConversationId != conversationId) {
                    // For conversation "abc" and empty group the key is "abc~". Its hashCode
                    // serves as both the notification id and the PendingIntent request code, so
                    // later pushes for the same conversation and group replace one notification.
                    val notificationKey = "$conversationId~$groupType"
                    val notificationId = notificationKey.hashCode()
                    val storedIds = BasePreferencesManager.preferences
                        ?.getStringSet("support_notification_ids", emptySet()) ?: emptySet()
                    // The stored set is copied into a new mutable set before the key is added,
                    // leaving the instance read from preferences untouched.
                    val updatedIds = storedIds.toMutableSet()
                    updatedIds.add(notificationKey)
                    BasePreferencesManager.putStringSet("support_notification_ids", updatedIds)
                    // History is kept per conversation and group under
                    // "support_notify-<conversation>-<group>". Each message is truncated to 100
                    // characters and only the last six are stored, so six stored plus a new one
                    // drops the oldest.
                    if (conversationId != null && message != null) {
                        val messages = SupportNotifications.getStoredMessages(conversationId, groupType) ?: ArrayList()
                        messages.add(ViewUtils2.truncateText(100, message, "", ""))
                        BasePreferencesManager.putString(
                            String.format("support_notify-%s-%s", conversationId, groupType),
                            ChatJsonUtils.toJson(messages.takeLast(6))
                        )
                    }
                    val context = ChatSdkInitializer.getContext()
                    val manager = context.getSystemService("notification") as? NotificationManager
                    val applicationInfo = ChatSdkInitializer.getContext().applicationInfo
                    val labelRes = applicationInfo.labelRes
                    // A labelRes of 0 means the label is not a resource, so the non-localized
                    // label is used instead.
                    val appName = if (labelRes == 0) {
                        applicationInfo.nonLocalizedLabel.toString()
                    } else {
                        ChatSdkInitializer.getContext().getString(labelRes)
                    }
                    val channelName = "Unified-Support: $appName"
                    val channelId = "Unified-Support:" + context.packageName
                    // Notification channels exist only from API 26; below that NotificationCompat
                    // ignores the channel id passed to the builder.
                    if (Build.VERSION.SDK_INT >= 26) {
                        androidx.camera.camera2.internal.compat.workaround.NotificationChannels.beforeChannelBuilt()
                        val channel = android.app.NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                        channel.setShowBadge(true)
                        manager?.createNotificationChannel(channel)
                    }
                    // FLAG_UPDATE_CURRENT refreshes the deeplink extra on the existing intent for
                    // this request code. FLAG_IMMUTABLE is set because the intent needs no changes
                    // from the notification.
                    val pendingIntent = PendingIntent.getActivity(
                        ChatSdkInitializer.getAppContext(),
                        notificationId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val style = NotificationCompat.InboxStyle()
                    // Lines are read back after the write above, so the inbox style already
                    // includes the new message; null entries are skipped.
                    val lines = SupportNotifications.getStoredMessages(conversationId, groupType)
                    if (lines != null) {
                        for (line in lines) {
                            if (line != null) {
                                style.addLine(line)
                            }
                        }
                    }
                    val builder = NotificationCompat.Builder(context, channelId)
                    builder.setSmallIcon(2131231440)
                    // The launcher icon is the fallback large icon and is replaced only when
                    // image_url is non-empty and its bitmap loads.
                    builder.setLargeIcon(
                        BitmapFactory.decodeResource(ChatSdkInitializer.getContext().resources, R.mipmap.ic_launcher_new)
                    )
                    builder.setColor(color)
                    builder.setContentTitle(title)
                    builder.setAutoCancel(true)
                    builder.setContentText(message)
                    builder.setStyle(style)
                    builder.setContentIntent(pendingIntent)
                    if (imageUrl != null && imageUrl.length != 0) {
                        val bitmap = ZImageLoader.loadBitmap(imageUrl)
                        if (bitmap != null) {
                            builder.setLargeIcon(bitmap)
                        }
                    }
                    // If the system service was not a NotificationManager, manager is null and
                    // nothing is posted.
                    manager?.notify(notificationId, builder.build())
                }
                // This check sits outside the active-conversation test, so the unread flag for
                // chats whose id contains "messaging.-.kamMerchant" is set even when no
                // notification was shown.
                val chatId = ListUtils2.parseUriSafe(data["deeplink"])?.getQueryParameter("id")
                if (chatId != null && chatId.contains("messaging.-.kamMerchant")) {
                    AppPreferences2.putBoolean("has_unread_kam_mx_chats", true)
                }
            } else if (data["source"] == "mx_elsavo") {
                // The exception is caught here so a failure in this branch still lets the
                // notification payload below be handled.
                try {
                    ElsaVoManager.handleMessage(this, remoteMessage)
                } catch (e: Exception) {
                    l0.J("MerchantLogger", "Error occured", e)
                }
            } else if (!clevertapMessageHandler.createNotification(this, remoteMessage)) {
                // Missing or unparsable flags count as false.
                val shouldRing = data["should_ring"]?.toBoolean() ?: false
                val shouldOpen = data["should_open"]?.toBoolean() ?: false
                val isTestNotification = data["track_id"]?.contains("test_notification") ?: false
                val ringType = data["ring_type"]
                // A shared IntRef holds the notification type for NotificationRunnable and the
                // deeplink intent. -1 means neither running-service case matched; 0 marks a new
                // order and 4 marks start preparing.
                val notificationType = Ref.IntRef()
                notificationType.element = -1
                val tabId = data["tab_id"]
                val trackId = data["track_id"]
                // A new order handled by the running service shows no separate notification
                var newOrderHandled = false
                // The track_id checks are substring tests and the first match wins. Only the first
                // two also require SocketService to be running; if it is not, a new-order push
                // sets no event and newOrderHandled stays false. Without track_id, the aerobar,
                // runnable and priority steps below are all skipped.
                if (trackId != null) {
                    if (trackId.contains("new_playstore_order_received") && SettingsManager.isServiceRunning(SocketService::class.java.name, this)) {
                        notificationType.element = 0
                        LiveConnectionManager.eventBus.postEvent(AlertEvent.NewOrderEvent(tabId, shouldRing, shouldOpen))
                        newOrderHandled = true
                    } else if (trackId.contains("start_preparing_order_received") && SettingsManager.isServiceRunning(SocketService::class.java.name, this)) {
                        notificationType.element = 4
                        // A missing or non-numeric alert_expiry becomes 0L.
                        val alertExpiry = data["alert_expiry"]?.toLongOrNull() ?: 0L
                        LiveConnectionManager.eventBus.postEvent(
                            AlertEvent.OrderUpdateEvent(tabId, alertExpiry, null, shouldRing, shouldOpen)
                        )
                    } else if (trackId.contains("delivery_status_alert_received")) {
                        val alertExpiry = data["alert_expiry"]?.toLongOrNull() ?: 0L
                        val refId = data["ref_id"] ?: ""
                        LiveConnectionManager.eventBus.postEvent(
                            AlertEvent.DeliveryStatusAlert(alertExpiry, true, shouldRing, shouldOpen, refId)
                        )
                    } else if (trackId.contains("new_customer_issue")) {
                        if (tabId != null) {
                            // The tab id is recorded in SettingsManager.customerIssueTabIds before
                            // the update event is posted.
                            SettingsManager.customerIssueTabIds.add(tabId)
                        }
                        val alertExpiry = data["alert_expiry"]?.toLongOrNull() ?: 0L
                        LiveConnectionManager.eventBus.postEvent(
                            AlertEvent.OrderUpdateEvent(tabId, alertExpiry, null, shouldRing, shouldOpen)
                        )
                    } else if (trackId.contains("order_status_update")) {
                        val updateType = data["update_type"]
                        val alertExpiry = data["alert_expiry"]?.toLongOrNull() ?: 0L
                        LiveConnectionManager.eventBus.postEvent(
                            AlertEvent.OrderUpdateEvent(tabId, alertExpiry, updateType, shouldRing, shouldOpen)
                        )
                    } else if (trackId.contains("mx_order_timeout_track")) {
                        LiveConnectionManager.eventBus.postEvent(AlertEvent.OrderTimeoutEvent(shouldRing, shouldOpen))
                    } else if (trackId.contains("test_notification")) {
                        LiveConnectionManager.eventBus.postEvent(AlertEvent.TestNotificationEvent(shouldRing, shouldOpen))
                    }
                    val aerobar = data["aerobar"]
                    // If aerobar_remove parses as true the aerobar JSON is posted as a
                    // BannerEvent; otherwise it is posted as a ListEvent.
                    if (aerobar != null) {
                        val aerobarRemove = data["aerobar_remove"]
                        if (aerobarRemove != null && aerobarRemove.toBoolean()) {
                            LiveConnectionManager.eventBus.postEvent(AlertEvent.BannerEvent(json = aerobar))
                        } else {
                            LiveConnectionManager.eventBus.postEvent(AlertEvent.ListEvent(json = aerobar))
                        }
                    }
                    if (shouldOpen || shouldRing) {
                        // The runnable runs one second later with the type chosen above; it is
                        // posted only when ringing or opening is requested.
                        handler.postDelayed(
                            NotificationRunnable(shouldRing, ringType, notificationType, this, shouldOpen, tabId),
                            1000L
                        )
                    }
                    // 1 is RemoteMessage.PRIORITY_HIGH, taken from the priority the message was
                    // delivered with.
                    if (remoteMessage.priority == 1) {
                        SettingsManager.onHighPriorityMessage(this)
                    }
                }
                // show_notification must equal "1" ignoring case. A new order already passed to
                // the running service never gets this notification.
                if (!newOrderHandled && "1".equals(data["show_notification"], true)) {
                    var title = data["title"]
                    val message = data["message"] ?: ""
                    val notificationId = data["notification_id"]?.toIntOrNull()
                    var intent: Intent? = null
                    val notificationDeeplink = data["deeplink"]
                    // Without a deeplink the intent stays null. With one, TabbedMainActivity
                    // receives the deeplink, tabId and the type chosen above.
                    if (notificationDeeplink != null) {
                        val tabIntent = Intent(this, TabbedMainActivity::class.java)
                        tabIntent.data = Uri.parse(notificationDeeplink)
                        tabIntent.putExtra("tabId", tabId)
                        tabIntent.putExtra("notification_type", notificationType.element)
                        intent = tabIntent
                    }
                    // A blank title is treated as missing, which suppresses the notification while
                    // still allowing the ring below.
                    if (title == null || title.isBlank()) {
                        title = null
                    }
                    if (title != null) {
                        // Plain pushes use showNotification with default id 998. Pushes that
                        // should open, or test pushes, use showOrderNotification with default id
                        // 1012, and for non-test pushes only when the app is in the background. So
                        // should_open with the app in the foreground shows nothing here.
                        if (!shouldOpen && !isTestNotification) {
                            NotificationHelper.getInstance(application)
                                .showNotification(title, message, intent, notificationId ?: 998)
                        } else if (!AppUtils2.isAppInForeground(this) || isTestNotification) {
                            NotificationHelper.getInstance(application)
                                .showOrderNotification(title, message, intent, notificationId ?: 1012, 6)
                        }
                    }
                    // The sound plays only with a ring_type and when notifications are enabled.
                    // This is separate from the runnable posted above.
                    if (shouldRing && ringType != null) {
                        if (NotificationHelper.getInstance(applicationContext).areNotificationsEnabled()) {
                            NotificationSoundPlayer.playNotificationSound2(this, ringType)
                        }
                    }
                }
                val appActionType = data["appActionType"]
                // A non-blank appActionType hands the whole data map, converted to a Bundle, to
                // the event bus.
                if (appActionType != null && !appActionType.isBlank()) {
                    LiveConnectionManager.eventBus.handleAppAction(ListUtils2.mapToBundle(remoteMessage.data))
                }
            }
        }

        // Runs for every message, including ones the data block dropped or already notified about.
        // It needs a title, opens SplashActivity with any deeplink, and uses id 998, the same
        // default as plain data notifications, so either can replace the other.
        val notification = remoteMessage.notification
        if (notification != null) {
            val body = notification.body
            val title = notification.title
            if (title != null) {
                val intent = Intent(this, SplashActivity::class.java)
                val deeplink = remoteMessage.data["deeplink"]
                if (deeplink != null) {
                    intent.data = Uri.parse(deeplink)
                }
                NotificationHelper.getInstance(application).showNotification(title, body, intent, 998)
            }
        }
    }

    companion object {
        const val INITIAL_FLAG: Int = 0
    }

}
