/*
 * Handles the result of a disconnect request. Both outcomes log, tell the listener and track an
 * event. A success also calls disconnectService after the listener hears onDisconnected. Either
 * path drains the request queue, but only while the whole process is at least RESUMED, so queued
 * work does not start from the background.
 */
package com.zomato.mqtt

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.zomato.mqtt.init.InitHolder
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttException

internal class DisconnectCallback(
    private val client: MqttClientManager
) : IMqttActionListener {

    override fun onFailure(token: IMqttToken?, exception: Throwable?) = with(client) {
        logError("disconnect fail", exception)
        listener?.onDisconnectFailed(exception as? Exception, (token?.exception as? MqttException)?.reasonCode)
        InitHolder.instance?.apply {
            hashMapOf("SERVER_URI" to config.getServerUri())
            trackEvent("DISCONNECT_REQUEST")
        }
        // currentState is an ordered enum, and only RESUMED satisfies this check.
        if (ProcessLifecycleOwner.get().lifecycle.currentState >= Lifecycle.State.RESUMED) {
            drainQueue()
        }
    }

    override fun onSuccess(token: IMqttToken?) = with(client) {
        logDebug("disconnect success")
        listener?.onDisconnected()
        InitHolder.instance?.apply {
            hashMapOf("SERVER_URI" to config.getServerUri())
            trackEvent("DISCONNECT_REQUEST")
        }
        // The service is disconnected only after the listener and tracking have run.
        disconnectService()
        if (ProcessLifecycleOwner.get().lifecycle.currentState >= Lifecycle.State.RESUMED) {
            drainQueue()
        }
    }
}
