package com.zomato.mqtt

import com.zomato.mqtt.init.InitHolder
import org.eclipse.paho.client.mqttv3.a_2
import org.eclipse.paho.client.mqttv3.e_2

/**
 * Completion callback for one publish request; both outcomes end by draining the queue so the next
 * request is sent.
 */
class PublishCallback(client: MqttClientManager, topic: String) : a_2 {

    private val client: MqttClientManager = client
    private val topic: String = topic

    override fun b(iMqttToken: e_2?) {
        MqttClientManager.logDebug(this.client, "publish success " + this.topic)
        val trackingListener = InitHolder.trackingListener
        if (trackingListener != null) {
            hashMapOf(Pair("PUBLISH_TOPIC", this.topic))
            trackingListener.trackEvent("PUBLISH_REQUEST")
        }
        this.client.getListener()?.onServerUriChanged(this.topic)
        // Success drops the queue head, which this callback assumes is the request that was just
        // published.
        this.client.getQueue().remove()
        if (this.client.getDebugLogging()) {
            this.client.getSubscriptionStore()
                .dumpState { message -> MqttClientManager.logInfo(client, message) }
        }
        this.client.drainQueue()
    }

    override fun a(iMqttToken: e_2?, th: Exception?) {
        MqttClientManager.logError(this.client, "publish fail", th)
        val trackingListener = InitHolder.trackingListener
        if (trackingListener != null) {
            hashMapOf(Pair("PUBLISH_TOPIC", this.topic))
            trackingListener.trackEvent("PUBLISH_REQUEST")
        }
        this.client.getListener()?.onPublished(this.topic)
        // Failure keeps the head and sets it back to QUEUED, so the next drain retries it; peek()
        // returns null on an empty queue.
        this.client.getQueue().peek().setState(RequestState.QUEUED)
        if (this.client.getDebugLogging()) {
            this.client.getSubscriptionStore()
                .dumpState { message -> MqttClientManager.logInfo(client, message) }
        }
        this.client.drainQueue()
    }
}
