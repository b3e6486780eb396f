/*
 * Handles the broker's answer to an unsubscribe of the given topics. Both outcomes log, track an
 * event, tell the listener with the topics as text and dump the store when debugLogging is on.
 * Both then drain the queue. They differ in how they treat the run of PROCESSING requests at the
 * head of the queue: a failure resets them to QUEUED so they run again, and a success removes
 * them.
 */
package com.zomato.mqtt

import com.zomato.mqtt.init.InitHolder
import java.util.Arrays
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

internal class UnsubscribeCallback(topics: Array<String>, private val client: MqttClientManager) :
    IMqttActionListener {

    /**
     * The text is built once, for example "[a, b]" for topics a and b, and is reused in logs and
     * events.
     */
    private val topicsText = Arrays.toString(topics)

    override fun onFailure(token: IMqttToken?, exception: Throwable?) {
        client.logError("unsubscribe fail", exception)
        InitHolder.instance?.apply {
            hashMapOf(
                "SERVER_URI" to client.config.getServerUri(),
                "REQUEST_TOPICS" to topicsText
            )
            trackEvent("UNSUBSCRIBE_REQUEST")
        }
        client.listener?.onUnsubscribeFailed(topicsText)
        // Only the leading PROCESSING run changes. With PROCESSING, PROCESSING, QUEUED, the first
        // two become QUEUED and the walk stops at the third.
        for (request in client.getQueue()) {
            if (request.state != RequestState.PROCESSING) break
            request.state = RequestState.QUEUED
        }
        if (client.debugLogging) {
            client.getSubscriptionStore().dumpState {
                client.logInfo(it)
            }
        }
        // Draining comes last, so the next request starts from the repaired queue.
        client.drainQueue()
    }

    override fun onSuccess(token: IMqttToken?) {
        client.logDebug("unsubscribe success $topicsText")
        InitHolder.instance?.apply {
            hashMapOf(
                "SERVER_URI" to client.config.getServerUri(),
                "REQUEST_TOPICS" to topicsText
            )
            trackEvent("UNSUBSCRIBE_REQUEST")
        }
        client.listener?.onUnsubscribed(topicsText)
        // Removing through the iterator allows deletion while walking. With PROCESSING, QUEUED,
        // PROCESSING, only the first is removed.
        client.getQueue().iterator().run {
            while (hasNext()) {
                if (next().state == RequestState.PROCESSING) remove() else break
            }
        }
        if (client.debugLogging) {
            client.getSubscriptionStore().dumpState {
                client.logInfo(it)
            }
        }
        // Draining comes after the finished requests are removed, so the next queued request can
        // start.
        client.drainQueue()
    }
}
