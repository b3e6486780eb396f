/*
 * Turns MQTT client callbacks into analytics. Most handlers fill a fresh BannerAnalyticsData
 * record under category "mqtt", send it through Jumbo, and then post the same event name on the
 * app EventBus through trackEvent. Callback arguments land in the numbered var slots, and every
 * record except the one from onStarted carries source in var5. onError only hands a non-null
 * exception to the shared throwable logger, and onTopicRemoved records nothing. onStarted and
 * onNetworkStateChanged send a record but skip the bus post.
 */
package com.zomato.android.zcommons.mqtt

import com.facebook.internal.security.SharedAppState
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.BannerAnalyticsData
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventKey
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.mqtt.EventType
import com.zomato.mqtt.MqttEventListener
import com.zomato.mqtt.MqttSubscriber
import kotlin.jvm.internal.AppGlobals

class ZMqttTracker : MqttEventListener {
    /**
     * Assigned once in init and never reassigned, so every record from one tracker carries the
     * same var5 value.
     */
    val source: String

    init {
        AppGlobals.commons.provideAppConfig()
        source = ""
    }

    override fun onMessageArrived(tag: String, message: String, retained: Boolean) {
        // A new builder is made per call, so no record state leaks between callbacks; only source
        // is shared.
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "is_connected_exception_raised"
        builder.var1 = tag ?: ""
        builder.var2 = message ?: ""
        // Booleans are stored as their text, "true" or "false", since the var slots take strings.
        builder.var3 = retained.toString()
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("is_connected_exception_raised")
    }

    override fun onWarning(topics: String) {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "subscribe_fail"
        builder.var2 = topics
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("subscribe_fail")
    }

    /**
     * Tag and message are not recorded; nothing is logged when e is null or when SharedAppState
     * has no uiInitProvider, because of the safe call.
     */
    override fun onError(tag: String, message: String, e: Exception?) {
        if (e != null) {
            SharedAppState.uiInitProvider?.logThrowable(e)
        }
    }

    /**
     * Unlike the other records, this one has no source in var5, and no event is posted on the bus.
     */
    override fun onStarted() {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "clear_client"
        builder.var1 = "CHAT SDK"
        Jumbo.sendEvent(builder.build())
    }

    override fun onConnectFailed(cause: Exception?, reconnectCount: Int?, maxReconnectTries: Int) {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "connect_fail"
        // Takes the class of the wrapped cause, one level down: a RuntimeException wrapping an
        // IOException gives "java.io.IOException", and a cause with no inner cause gives "".
        builder.var1 = cause?.cause?.javaClass?.name ?: ""
        builder.var2 = cause?.toString() ?: ""
        // Network status is sampled when the callback runs, not when the failure happened.
        builder.var3 = NetworkUtils.checkNetworkStatus().toString()
        builder.var4 = maxReconnectTries.toString()
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("connect_fail")
    }

    override fun onDisconnectFailed(cause: Exception?, reconnectCount: Int?) {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "on_disconnect_fail"
        builder.var1 = cause?.cause?.javaClass?.name ?: ""
        // Uses the exception message rather than toString, so the exception class name is not
        // repeated here.
        builder.var2 = cause?.message ?: ""
        // A null reconnectCount becomes "", so var3 is empty rather than the text "null".
        builder.var3 = reconnectCount?.toString() ?: ""
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("on_disconnect_fail")
    }

    override fun onStatusChanged(status: String) {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "subscribed"
        builder.var2 = status
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("subscribed")
    }

    override fun onDisconnected() {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "on_disconnect_success"
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("on_disconnect_success")
    }

    override fun onTopicUpdated(timestamp: Long, topic: String) {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "topic_subscribed_with_timestamp"
        builder.var1 = topic
        // The timestamp is written as plain decimal digits, with no date formatting.
        builder.var2 = timestamp.toString()
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("topic_subscribed_with_timestamp")
    }

    override fun onTopicRemoved(topic: String) {
        // A removed topic is not tracked.
    }

    override fun onConnectRequested(
        keepAliveInterval: Int,
        cleanSession: Boolean,
        timeoutInterval: Int?,
        shouldForceConnect: Boolean?
    ) {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "on_connect_request"
        builder.var1 = keepAliveInterval.toString()
        builder.var2 = cleanSession.toString()
        // Unlike other handlers, null here is passed through as null instead of being replaced by
        // "", and var3 is left unset.
        builder.var4 = timeoutInterval?.toString()
        builder.var5 = source
        // Slot 7 is filled through setVar; a null shouldForceConnect stays null.
        builder.setVar(7, shouldForceConnect?.toString())
        Jumbo.sendEvent(builder.build())
        trackEvent("on_connect_request")
    }

    override fun onUnsubscribed(status: String) {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "unsubscribed"
        builder.var2 = status
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("unsubscribed")
    }

    override fun onSubscribed(subscriber: MqttSubscriber, channel: String) {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "message_relayed_to_subscriber"
        // The subscriber's own toString output is what appears in var1.
        builder.var1 = subscriber?.toString()
        builder.var2 = channel
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("message_relayed_to_subscriber")
    }

    override fun onAnalyticsEvent(
        eventType: EventType,
        details: String
    ) {
        // The when is used as a value with no else branch, so the compiler requires every
        // EventType constant to be listed; adding a constant breaks compilation until a string is
        // mapped here.
        val type = when (eventType) {
            EventType.SUBSCRIBE -> "subscribe"
            EventType.DIFF_SUBSCRIBE -> "diffsubscribe"
            EventType.UNSUBSCRIBE -> "unsubscribe"
            EventType.PUBLISH -> "publish"
        }

        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "request_received"
        builder.var1 = type
        builder.var2 = details
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("request_received")
    }

    override fun onForegroundChanged(isAppInForeground: Boolean) {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "connected"
        builder.var1 = isAppInForeground.toString()
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("connected")
    }

    override fun onNetworkStateChanged(oldState: Boolean, newState: Boolean) {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "on_before_connection_status_changed"
        // Both states go into one string, so a change from false to true is recorded as "false ->
        // true".
        builder.var1 = "$oldState -> $newState"
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
    }

    override fun onServerUriChanged(topic: String) {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "published"
        builder.var2 = topic
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("published")
    }

    override fun onPublished(topic: String) {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "publish_fail"
        builder.var2 = topic
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("publish_fail")
    }

    override fun onRequestQueued(clientId: String) {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "disconnected"
        builder.var1 = clientId ?: ""
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("disconnected")
    }

    override fun onConnectionOptionsChanged(
        message: String,
        topic: String,
        messageLength: Long,
        retained: Boolean,
        currentQueueCount: Long
    ) {
        // Retained is encoded as a digit: true gives "1", false gives "0".
        val messageID =
            if (retained) "1" else "0"

        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "message_received"
        // The full message body is put in var1, with its length in var4.
        builder.var1 = message
        builder.var2 = topic
        builder.var3 = messageID
        builder.var4 = messageLength.toString()
        builder.var5 = source
        // The queue count goes to slot 7 as decimal text, for example 3 becomes "3".
        builder.setVar(7, currentQueueCount.toString())
        Jumbo.sendEvent(builder.build())
        trackEvent("message_received")
    }

    override fun onUnsubscribeRequested(subscriber: MqttSubscriber, channel: String) {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "old_message_relayed_to_subscriber"
        builder.var1 = subscriber?.toString()
        builder.var2 = channel
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("old_message_relayed_to_subscriber")
    }

    override fun onUnsubscribeFailed(status: String) {
        val builder = BannerAnalyticsData.builder()
        builder.category = "mqtt"
        builder.eventName = "unsubscribe_fail"
        builder.var2 = status
        builder.var5 = source
        Jumbo.sendEvent(builder.build())
        trackEvent("unsubscribe_fail")
    }

    /**
     * A singleton, so every post shares the same key, whose string is the canonical name
     * com.zomato.android.zcommons.mqtt.ZMqttTracker.TrackerKey.
     */
    object TrackerKey : EventKey {
        override fun getKey(): String = TrackerKey::class.java.canonicalName
    }

    companion object {
        // Posts the tracked event name on the app event bus under TrackerKey.
        @JvmStatic
        fun trackEvent(str: String) {
            // Being a static companion function, this can be called without a tracker instance;
            // each call wraps the key and the event name in a new Event.
            EventBus.post(Event(TrackerKey, str))
        }
    }
}
