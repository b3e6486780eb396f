/*
 * The callbacks the MQTT layer reports to: connect and disconnect results, subscription changes,
 * messages, network and foreground state, errors and analytics. Every method except onEvent must
 * be implemented. onConnectRequested and onConnectionOptionsChanged may throw
 * ChatSdkInitializationException.
 */
package com.zomato.mqtt

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException

interface MqttEventListener {
    fun onAnalyticsEvent(eventType: EventType, data: String)

    /** An event of the client's own requests (subscribe, diff subscribe ...): an analytics event. */
    fun onEvent(eventType: EventType, data: String) = onAnalyticsEvent(eventType, data)
    /**
     * timestamp is the topic's new timestamp.
     */
    fun onTopicUpdated(timestamp: Long, topic: String)
    fun onTopicRemoved(topic: String)

    @Throws(ChatSdkInitializationException::class)
    fun onConnectRequested(
        attemptNum: Int,
        isCleanSession: Boolean,
        keepAlive: Int?,
        isReconnect: Boolean?
    )

    /**
     * attemptNum counts the failed attempts since the last success, before the current failure is
     * added, so the first failure reports 0.
     */
    fun onConnectFailed(exception: Exception?, statusCode: Int?, attemptNum: Int)
    fun onDisconnected()
    /**
     * statusCode is the token's MqttException reason code, or null when there is none.
     */
    fun onDisconnectFailed(exception: Exception?, statusCode: Int?)
    fun onMessageArrived(topic: String, message: String, retained: Boolean)
    /**
     * topics is a single bracketed text such as "[a, b]", not a list.
     */
    fun onUnsubscribeFailed(topics: String)
    /**
     * This gets the same bracketed text form as onUnsubscribeFailed.
     */
    fun onUnsubscribed(topics: String)
    fun onUnsubscribeRequested(subscriber: MqttSubscriber, topic: String)
    fun onSubscribed(subscriber: MqttSubscriber, topic: String)
    fun onStatusChanged(status: String)

    @Throws(ChatSdkInitializationException::class)
    fun onConnectionOptionsChanged(
        serverUri: String,
        clientId: String,
        keepAlive: Long,
        cleanSession: Boolean,
        connectionTimeout: Long
    )

    fun onServerUriChanged(serverUri: String)
    fun onNetworkStateChanged(networkConnected: Boolean, isWifi: Boolean)
    fun onPublished(topic: String)
    fun onForegroundChanged(inForeground: Boolean)
    fun onStarted()
    fun onRequestQueued(requestType: String)
    /**
     * exception is null for trace errors that carry only a message.
     */
    fun onError(tag: String, message: String, exception: Exception?)

    /**
     * A subscribe request failed for the given topics.
     */
    fun onWarning(topics: String)
}
