/*
 * Defines a closed set of MQTT event types, so a when over ZMqttEvent can cover every case without
 * an else branch. Apart from ConnectionState, every constructor parameter is a plain parameter
 * rather than a val. Those values cannot be read from the event after it is built.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.mqtt.EventType

sealed class ZMqttEvent {
    class Error(tag: String, message: String, cause: Exception?) : ZMqttEvent()
    /**
     * Only subclass that keeps its values as properties, so receivers can read connection and
     * clean-session state.
     */
    class ConnectionState(val isConnected: Boolean, val isCleanSession: Boolean) : ZMqttEvent()
    class Connect(uri: String?, clientId: String?, cleanSession: Boolean) : ZMqttEvent()
    class ConnectFailure(cause: Throwable?, serverResponse: Int?, retryCount: Int) :
        ZMqttEvent()

    class Reconnect(retryCount: Int, resetDelay: Boolean) : ZMqttEvent()
    class ConnectionChanged(connected: Boolean) : ZMqttEvent()
    class Message2(payload: String?) : ZMqttEvent()
    class ConnectionLost(cause: Throwable?, serverResponseCode: Int?) : ZMqttEvent()

    /**
     * Carries no data; the type itself marks a completed disconnect.
     */
    class OnDisconnectSuccess : ZMqttEvent()

    class Publish(
        id: String,
        topic: String,
        retained: Boolean,
        value: Long
    ) : ZMqttEvent()

    class Subscribe(topics: String) : ZMqttEvent()
    class Unsubscribe(topics: String) : ZMqttEvent()
    /**
     * Pairs the topics with an EventType from the mqtt library.
     */
    class Request2(requestType: EventType, topics: String) : ZMqttEvent()
    class Subscribed(topics: String) : ZMqttEvent()
    class Unsubscribed(topics: String) : ZMqttEvent()
    class SubscribeFailed(topics: String) : ZMqttEvent()
    class UnsubscribeFailed(topics: String) : ZMqttEvent()
}
