package com.zomato.mqtt

import com.zomato.mqtt.init.InitHolder
import java.util.Arrays
import org.eclipse.paho.client.mqttv3.a_2
import org.eclipse.paho.client.mqttv3.e_2

/**
 * Completion callback for a subscribe request covering the given topics; it settles queued
 * subscribe requests before draining.
 */
class SubscribeCallback(topics: Array<String>, client: MqttClientManager, subscriber: MqttSubscriber) :
    a_2 {

    private val client: MqttClientManager
    private val subscriber: MqttSubscriber
    private val topics: Array<String>
    /**
     * Computed once so that logs, tracking and listener calls all use the same text.
     */
    private val topicsText = Arrays.toString(topics)

    override fun b(iMqttToken: e_2?) {
        MqttClientManager.logDebug(this.client, "subscribe success $topicsText")
        val trackingListener = InitHolder.trackingListener
        if (trackingListener != null) {
            hashMapOf(Pair("SERVER_URI", this.client.getConfig().getServerUri()), Pair("REQUEST_TOPICS", this.topicsText))
            trackingListener.trackEvent("SUBSCRIBE_REQUEST")
        }
        // Walks the queue from the head: PROCESSING subscribes are committed, INVALIDATED ones are
        // dropped, and the first other subscribe stops the walk.
        val it: MutableIterator<*> = this.client.getQueue().iterator()
        while (it.hasNext()) {
            val request = it.next() as MqttRequest
            if (request.getRequestType() === RequestType.SUBSCRIBE) {
                if (request.getState() === RequestState.PROCESSING) {
                    val subscribeRequest = request as SubscribeRequest
                    for (subscription in subscribeRequest.subscriptions) {
                        this.client.getListener()
                            ?.onTopicUpdated(subscription.qos, subscription.topic)
                        val store = this.client.getSubscriptionStore()
                        // A repeated topic replaces its earlier handler and QoS entry, because the
                        // map keeps one value per topic.
                        store.getSubscriptions().put(subscription.topic, Pair(subscription.handler, subscription.qos))
                        store.addSubscriber(subscribeRequest.getSubscriber(), subscription.topic)
                    }
                    // Removed only after every subscription is stored, so a request is never
                    // dropped half recorded.
                    it.remove()
                } else if (request.getState() === RequestState.INVALIDATED) {
                    it.remove()
                } else {
                    // Anything after this point has not been sent yet, so it stays queued for the
                    // drain.
                    break
                }
            }
        }
        this.subscriber.onTopicsChanged(this.topics)
        this.client.getListener()?.onStatusChanged(this.topicsText)
        if (this.client.getDebugLogging()) {
            this.client.getSubscriptionStore()
                .dumpState { msg -> MqttClientManager.logInfo(client, msg) }
        }
        this.client.drainQueue()
    }

    init {
        this.client = client
        this.subscriber = subscriber
        this.topics = topics
    }

    override fun a(iMqttToken: e_2?, th: Exception?) {
        MqttClientManager.logError(this.client, "subscribe fail", th)
        val trackingListener = InitHolder.trackingListener
        if (trackingListener != null) {
            hashMapOf(Pair("SERVER_URI", this.client.getConfig().getServerUri()), Pair("REQUEST_TOPICS", this.topicsText))
            trackingListener.trackEvent("SUBSCRIBE_REQUEST")
        }
        this.client.getListener()?.onWarning(topicsText)
        // On failure PROCESSING requests go back to QUEUED for a retry; the walk stops at the
        // first request that was already QUEUED.
        val it: MutableIterator<*> = this.client.getQueue().iterator()
        while (it.hasNext()) {
            val request = it.next() as MqttRequest
            if (request.getState() === RequestState.INVALIDATED) {
                it.remove()
            } else if (request.getState() === RequestState.PROCESSING) {
                request.setState(RequestState.QUEUED)
            } else if (request.getState() === RequestState.QUEUED) {
                break
            }
        }
        if (this.client.getDebugLogging()) {
            this.client.getSubscriptionStore()
                .dumpState { msg -> MqttClientManager.logInfo(client, msg) }
        }
        this.client.drainQueue()
    }
}
