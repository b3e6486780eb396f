/*
 * Keeps one shared MqttClientManager for the process and builds it lazily from a fresh
 * ZMqttConfig, with MqttEventTracker as its listener. Each call compares the configured client id
 * with the id the current client was built with and resets on a mismatch. Both fields are volatile
 * and writes happen under the object lock, so callers on different threads see the same instance.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import android.content.ContextWrapper
import com.zomato.mqtt.MqttClientManager

object ZMqttClientHolder {
    @Volatile
    internal var client: MqttClientManager? = null

    @Volatile
    private var clientId: Any? = null

    fun getClient(): MqttClientManager? = client

    fun getOrCreateClient(context: ContextWrapper): MqttClientManager {
        val config = ZMqttConfig()
        // Drop the existing client when the configured client id has changed
        client?.let {
            if (clientId != config.getClientId()) reset()
        }
        // The check is repeated inside the lock so two threads racing past the first null check
        // end up with one manager instead of two.
        return client ?: synchronized(this) {
            client ?: MqttClientManager(
                context = context,
                config = config,
                listener = MqttEventTracker
            ).also {
                // The id is saved here so the next getOrCreateClient call can tell whether the
                // configured id has since changed.
                clientId = config.getClientId()
                client = it
            }
        }
    }

    fun reset() {
        synchronized(this) {
            client?.destroy()
            client = null
        }
    }
}
