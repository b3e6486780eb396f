/*
 * Turns MQTT client callbacks into chat SDK signals. Depending on the callback, it does nothing,
 * records an analytics row through ChatEventTracker, posts a ZMqttEvent on the shared EventManager
 * bus, or does both. Each analytics row is built the same way: create a unified chat table, set an
 * event name, optionally set error text, and attach metadata that carries the MQTT client id read
 * from ChatCoreManager. Every bus event goes out under the one ChatMqttEventKey, so subscribers
 * tell events apart by ZMqttEvent subtype. The object keeps no state of its own and reads the
 * client id afresh on each callback.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventKey
import com.zomato.commons.events.EventManager
import com.zomato.mqtt.EventType
import com.zomato.mqtt.MqttEventListener
import com.zomato.mqtt.MqttSubscriber

/**
 * Being a Kotlin object, one instance serves every place that registers it as a listener. Because
 * it holds no fields, the order in which callbacks arrive does not change what any single callback
 * does.
 */
object MqttEventTracker : MqttEventListener {

    // region MqttEventListener

    override fun onStarted() {
        // Logs through trackEventWithMap with only a fixed source entry, not a unified table, so
        // it carries no client id and never calls ChatCoreManager.
        ChatEventTracker.trackEventWithMap(
            eventName = "MQTT_CLEAR_CLIENT",
            map =
                hashMapOf(
                    Pair<String, Any>("source", "CHAT SDK")
                )
        )
    }

    override fun onError(tag: String, message: String, e: Exception?) {
        // The bus event is posted before the analytics row. Subscribers therefore still get the
        // error if reading the client id below throws, whereas the callbacks that track first
        // would skip their post.
        postEvent(ZMqttEvent.Error(tag, message, e))
        ChatEventTracker.postEventTable(
            unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
                eventName = "MQTT_EXCEPTION"
                // A null exception gives an empty errorMessage; otherwise the exception's toString
                // text is stored.
                errorMessage = e?.toString() ?: ""
                metadata = ChatJumboEventMetadata(
                    mqttClientId = ChatCoreManager.getMqttInitData().mqttClientId
                ).toMap(null)
            }
        )
    }

    override fun onDisconnectFailed(exception: Exception?, cause: Int?) {
        ChatEventTracker.postEventTable(
            unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
                eventName = "MQTT_DISCONNECT_FAILURE"
                errorMessage = exception?.toString() ?: ""
                metadata = ChatJumboEventMetadata(
                    mqttClientId = ChatCoreManager.getMqttInitData().mqttClientId,
                ).toMap(null)
            }
        )
        // Runs only after tracking succeeds, so if getMqttInitData throws, this bus event is never
        // posted.
        postEvent(ZMqttEvent.ConnectionLost(exception, cause))
    }

    override fun onConnectFailed(exception: Exception?, cause: Int?, retryInterval: Int) {
        ChatEventTracker.postEventTable(
            unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
                eventName = "MQTT_CONNECT_FAILURE"
                errorMessage = exception?.toString() ?: ""
                // The retryInterval argument is stored as text in retryCount, for example 5
                // becomes "5". The integer cause is not part of the analytics row.
                metadata = ChatJumboEventMetadata(
                    mqttClientId = ChatCoreManager.getMqttInitData().mqttClientId,
                    retryCount = retryInterval.toString()
                ).toMap(null)
            }
        )
        // The bus event keeps the raw exception, cause and retryInterval, while the analytics row
        // above holds only their text forms.
        postEvent(ZMqttEvent.ConnectFailure(exception, cause, retryInterval))
    }

    /**
     * Neither tracks nor posts anything, so subscribers of ChatMqttEventKey never learn of this
     * callback.
     */
    override fun onSubscribed(subscriber: MqttSubscriber, topic: String) {
        // nothing
    }

    /**
     * Reading ChatCoreManager.getMqttInitData().mqttClientId is the step declared as able to throw
     * ChatSdkInitializationException, so callers may see it if the SDK is not initialised.
     */
    @Throws(ChatSdkInitializationException::class)
    override fun onConnectionOptionsChanged(
        bot: String,
        topic: String,
        uuid: Long,
        rate: Boolean,
        num: Long
    ) {
        ChatEventTracker.postEventTable(
            unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
                eventName = "MQTT_MESSAGE_RECEIVED"
                metadata = ChatJumboEventMetadata(
                    mqttClientId = ChatCoreManager.getMqttInitData().mqttClientId,
                    topic = topic
                ).toMap(null)
            }
        )
        // ZMqttEvent.Publish takes rate before uuid, the reverse of this callback's parameter
        // order, so keep the positions matched when editing.
        postEvent(ZMqttEvent.Publish(bot, topic, rate, uuid))
    }

    override fun onTopicUpdated(id: Long, topic: String) {
        // nothing
    }

    override fun onNetworkStateChanged(state: Boolean, data: Boolean) {
        // Posts only and never reads ChatCoreManager, so this path does not depend on the SDK's
        // MQTT init data being available.
        postEvent(ZMqttEvent.ConnectionState(state, data))
    }

    override fun onUnsubscribeFailed(topics: String) {
        ChatEventTracker.postEventTable(
            unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
                eventName = "MQTT_UNSUBSCRIBE_FAILURE"
                metadata = ChatJumboEventMetadata(
                    mqttClientId = ChatCoreManager.getMqttInitData().mqttClientId,
                    topic = topics
                ).toMap(null)
            }
        )
        // The topics string is passed through unchanged both as the metadata topic and as the bus
        // event payload.
        postEvent(ZMqttEvent.UnsubscribeFailed(topics))
    }

    override fun onPublished(topic: String) {
        ChatEventTracker.postEventTable(
            unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
                eventName = "MQTT_PUBLISH_FAILURE"
                metadata = ChatJumboEventMetadata(
                    mqttClientId = ChatCoreManager.getMqttInitData().mqttClientId,
                    topic = topic
                ).toMap(null)
            }
        )
        postEvent(ZMqttEvent.Unsubscribe(topic))
    }

    override fun onStatusChanged(topics: String) {
        ChatEventTracker.postEventTable(
            unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
                eventName = "MQTT_SUBSCRIBE_SUCCESS"
                metadata = ChatJumboEventMetadata(
                    mqttClientId = ChatCoreManager.getMqttInitData().mqttClientId,
                    topic = topics
                ).toMap(null)
            }
        )
        // Tracking first means a failure to read the client id stops this bus event from being
        // posted.
        postEvent(ZMqttEvent.Subscribed(topics))
    }

    override fun onForegroundChanged(connected: Boolean) {
        ChatEventTracker.postEventTable(
            unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
                eventName = "MQTT_CONNECT_SUCCESS"
                metadata = ChatJumboEventMetadata(
                    mqttClientId = ChatCoreManager.getMqttInitData().mqttClientId
                ).toMap(null)
            }
        )
        // The connected flag goes only to the bus event; the analytics row records just the client
        // id.
        postEvent(ZMqttEvent.ConnectionChanged(connected))
    }

    override fun onDisconnected() {
        ChatEventTracker.postEventTable(
            unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
                eventName = "MQTT_DISCONNECT_SUCCESS"
                metadata = ChatJumboEventMetadata(
                    mqttClientId = ChatCoreManager.getMqttInitData().mqttClientId
                ).toMap(null)
            }
        )
        // A fresh OnDisconnectSuccess instance is created on each call rather than shared.
        postEvent(ZMqttEvent.OnDisconnectSuccess())
    }

    override fun onUnsubscribeRequested(subscriber: MqttSubscriber, topic: String) {
        // nothing
    }

    override fun onServerUriChanged(topic: String) {
        // Follows the same build-then-post table pattern as the other callbacks, written inline.
        ChatEventTracker.postEventTable(unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
            eventName = "MQTT_PUBLISH_SUCCESS"
            metadata = ChatJumboEventMetadata(
                mqttClientId = ChatCoreManager.getMqttInitData().mqttClientId,
                topic = topic
            ).toMap(null)
        })
        postEvent(ZMqttEvent.Subscribe(topic))
    }

    override fun onRequestQueued(topic: String) {
        ChatEventTracker.postEventTable(
            unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
                eventName = "MQTT_DISCONNECT"
                errorMessage = topic ?: ""
                metadata = ChatJumboEventMetadata(
                    mqttClientId = ChatCoreManager.getMqttInitData().mqttClientId
                ).toMap(null)
            }
        )
        // The topic text is recorded as errorMessage in the analytics row and also travels in the
        // bus event.
        postEvent(ZMqttEvent.Message2(topic))
    }

    override fun onMessageArrived(topic: String, message: String, rate: Boolean) {
        // The message body reaches only the bus, never analytics, and this path needs no SDK init
        // data.
        postEvent(ZMqttEvent.Connect(topic, message, rate))
    }

    override fun onUnsubscribed(topics: String) {
        ChatEventTracker.postEventTable(
            unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
                eventName = "MQTT_UNSUBSCRIBE_SUCCESS"
                metadata = ChatJumboEventMetadata(
                    mqttClientId = ChatCoreManager.getMqttInitData().mqttClientId,
                    topic = topics
                ).toMap(null)
            }
        )
        // The analytics row and the bus event use the same topics string.
        postEvent(ZMqttEvent.SubscribeFailed(topics))
    }

    override fun onTopicRemoved(topic: String) {
        // nothing
    }

    override fun onWarning(topics: String) {
        ChatEventTracker.postEventTable(
            unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
                eventName = "MQTT_SUBSCRIBE_FAILURE"
                metadata = ChatJumboEventMetadata(
                    mqttClientId = ChatCoreManager.getMqttInitData().mqttClientId,
                    topic = topics
                ).toMap(null)
            }
        )
        // As in the other tracking callbacks, the bus event is posted only after the row has been
        // built and handed to postEventTable.
        postEvent(ZMqttEvent.Unsubscribed(topics))
    }

    @Throws(ChatSdkInitializationException::class)
    override fun onConnectRequested(
        firstId: Int,
        data: Boolean,
        retryInterval: Int?,
        keepAlive: Boolean?
    ) {
        ChatEventTracker.postEventTable(
            unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
                eventName = "MQTT_CONNECT_REQUEST"
                // Both values are stored as text, so firstId 3 with data true becomes firstExtra
                // "3" and secondExtra "true".
                metadata = ChatJumboEventMetadata(
                    mqttClientId = ChatCoreManager.getMqttInitData().mqttClientId,
                    firstExtra = firstId.toString(),
                    secondExtra = data.toString()
                ).toMap(null)
            }
        )
        // Only firstId and data are passed on to the bus event.
        postEvent(ZMqttEvent.Reconnect(firstId, data))
    }

    override fun onAnalyticsEvent(event: EventType, payload: String) {
        ChatEventTracker.postEventTable(
            unifiedChatTable = ChatEventTracker.createUnifiedChatTable().apply {
                eventName = "MQTT_REQUEST_RECEIVED"
                // The payload is stored under the metadata topic field, and the EventType's name
                // goes into firstExtra.
                metadata = ChatJumboEventMetadata(
                    mqttClientId = ChatCoreManager.getMqttInitData().mqttClientId,
                    topic = payload,
                    firstExtra = event.name
                ).toMap(null)
            }
        )
        postEvent(ZMqttEvent.Request2(event, payload))
    }

    // endregion

    // region events

    object ChatMqttEventKey : EventKey {
        /**
         * The key is the canonical class name of this nested object, so every ZMqttEvent shares
         * one key and listeners must branch on the event subtype.
         */
        override fun getKey(): String = ChatMqttEventKey::class.java.canonicalName
    }

    @JvmStatic
    fun postEvent(event: ZMqttEvent) {
        // Wraps the event with ChatMqttEventKey; how it is delivered to listeners is decided by
        // EventManager.post.
        EventManager.post(Event(ChatMqttEventKey, event))
    }

    // endregion
}
