/*
 * Handles the outcome of a subscribe request by walking the client's request queue from its head.
 * On success, each SUBSCRIBE request in PROCESSING has every subscription's qos and timestamp
 * written to the store's topic info, and its subscriber is registered for the topic. The request
 * is then removed, and INVALIDATED subscribes are dropped. On failure, PROCESSING requests go back
 * to QUEUED so they are retried. Both paths notify the subscriber or client listener, optionally
 * dump the store, and call drainQueue.
 */
package com.zomato.mqtt

import com.zomato.mqtt.init.InitHolder
import java.util.Arrays
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

internal class SubscribeCallback(topics: Array<String>, client: MqttClientManager, subscriber: MqttSubscriber) :
    IMqttActionListener {

    private val client: MqttClientManager
    private val subscriber: MqttSubscriber
    private val topics: Array<String>
    /**
     * Computed once from the constructor array and reused in log lines, tracking and listener
     * messages.
     */
    private val topicsText = Arrays.toString(topics)

    override fun onSuccess(iMqttToken: IMqttToken?) {
        this.client.logDebug("subscribe success $topicsText")
        val trackingListener = InitHolder.trackingListener
        if (trackingListener != null) {
            hashMapOf(Pair("SERVER_URI", this.client.config.getServerUri()), Pair("REQUEST_TOPICS", this.topicsText))
            trackingListener.trackEvent("SUBSCRIBE_REQUEST")
        }
        // Example queue: SUBSCRIBE/PROCESSING, PUBLISH, SUBSCRIBE/INVALIDATED, SUBSCRIBE/QUEUED.
        // The first is committed and removed, the PUBLISH is skipped and kept, the invalidated one
        // is removed, and the walk stops at the queued one.
        val it: MutableIterator<*> = this.client.getQueue().iterator()
        while (it.hasNext()) {
            val request = it.next() as MqttRequest
            // Requests of other types are left in place and do not end the walk.
            if (request.getRequestType() === RequestType.SUBSCRIBE) {
                if (request.state === RequestState.PROCESSING) {
                    val subscribeRequest = request as SubscribeRequest
                    for (subscription in subscribeRequest.subscriptions) {
                        this.client.listener
                            ?.onTopicUpdated(subscription.timestamp.toLong(), subscription.topic)
                        val store = this.client.getSubscriptionStore()
                        // Keyed by topic, so a later subscription to the same topic replaces the
                        // stored qos and timestamp.
                        store.getTopicInfo().put(subscription.topic, Pair(subscription.qos, subscription.timestamp))
                        store.addSubscriber(subscribeRequest.subscriber, subscription.topic)
                    }
                    it.remove()
                } else if (request.state === RequestState.INVALIDATED) {
                    it.remove()
                } else {
                    // A SUBSCRIBE in any other state, such as QUEUED, ends the walk, and
                    // everything after it is left for drainQueue.
                    break
                }
            }
        }
        this.subscriber.onTopicsChanged(this.topics)
        this.client.listener?.onStatusChanged(this.topicsText)
        if (this.client.debugLogging) {
            this.client.getSubscriptionStore()
                .dumpState { msg -> client.logInfo(msg) }
        }
        this.client.drainQueue()
    }

    init {
        this.client = client
        this.subscriber = subscriber
        this.topics = topics
    }

    override fun onFailure(iMqttToken: IMqttToken?, th: Throwable?) {
        this.client.logError("subscribe fail", th)
        val trackingListener = InitHolder.trackingListener
        if (trackingListener != null) {
            hashMapOf(Pair("SERVER_URI", this.client.config.getServerUri()), Pair("REQUEST_TOPICS", this.topicsText))
            trackingListener.trackEvent("SUBSCRIBE_REQUEST")
        }
        this.client.listener?.onWarning(topicsText)
        // Unlike onSuccess, this walk checks state for every request type, and requests in states
        // other than these three are passed over.
        val it: MutableIterator<*> = this.client.getQueue().iterator()
        while (it.hasNext()) {
            val request = it.next() as MqttRequest
            if (request.state === RequestState.INVALIDATED) {
                it.remove()
            } else if (request.state === RequestState.PROCESSING) {
                request.state = RequestState.QUEUED
            } else if (request.state === RequestState.QUEUED) {
                break
            }
        }
        if (this.client.debugLogging) {
            this.client.getSubscriptionStore()
                .dumpState { msg -> client.logInfo(msg) }
        }
        this.client.drainQueue()
    }
}
