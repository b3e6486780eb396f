/*
 * Handles the outcome of one MQTT publish for a MqttClientManager and relies on the request at the
 * head of the client's queue being that publish. On success the head is removed; on failure it is
 * set back to QUEUED so it can be sent again. Both paths log, send a PUBLISH_REQUEST event when a
 * tracking listener is set, notify the client listener, and dump the subscription store when debug
 * logging is on. Each path ends with drainQueue so the next request is dispatched after the queue
 * state is updated.
 */
package com.zomato.mqtt

import com.zomato.mqtt.init.InitHolder
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

internal class PublishCallback(client: MqttClientManager, topic: String) : IMqttActionListener {

    private val client: MqttClientManager = client
    private val topic: String = topic

    override fun onSuccess(iMqttToken: IMqttToken?) {
        this.client.logDebug("publish success " + this.topic)
        val trackingListener = InitHolder.trackingListener
        if (trackingListener != null) {
            hashMapOf(Pair("PUBLISH_TOPIC", this.topic))
            trackingListener.trackEvent("PUBLISH_REQUEST")
        }
        this.client.listener?.onServerUriChanged(this.topic)
        // Removing the head here is what lets drainQueue move on to the following request.
        this.client.getQueue().remove()
        if (this.client.debugLogging) {
            this.client.getSubscriptionStore()
                .dumpState { message -> client.logInfo(message) }
        }
        this.client.drainQueue()
    }

    override fun onFailure(iMqttToken: IMqttToken?, th: Throwable?) {
        this.client.logError("publish fail", th)
        val trackingListener = InitHolder.trackingListener
        if (trackingListener != null) {
            hashMapOf(Pair("PUBLISH_TOPIC", this.topic))
            trackingListener.trackEvent("PUBLISH_REQUEST")
        }
        this.client.listener?.onPublished(this.topic)
        // The request stays at the head, so the next drainQueue call picks up this same publish
        // again.
        this.client.getQueue().peek().state = RequestState.QUEUED
        if (this.client.debugLogging) {
            this.client.getSubscriptionStore()
                .dumpState { message -> client.logInfo(message) }
        }
        this.client.drainQueue()
    }
}
