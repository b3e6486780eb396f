/*
 * Handles the result of a connect request made through the manager. A failure is reported to the
 * listener and the error log. It then stops on an unknown host, drains the queue, does nothing, or
 * schedules a reconnect. The reconnect delay grows with each failure and has random jitter added.
 * The counters it shares with the manager are client.attempts and client.backoffMillis; onSuccess
 * resets the attempt count only.
 */
package com.zomato.mqtt

import com.zomato.mqtt.init.InitHolder
import java.net.UnknownHostException
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttException

internal class ConnectCallback(
    private val client: MqttClientManager
) : IMqttActionListener {

    override fun onFailure(token: IMqttToken?, exception: Throwable?): Unit = with(client) {
        InitHolder.instance?.apply {
            hashMapOf("SERVER_URI" to config.getServerUri())
            trackEvent("CONNECT_REQUEST")
        }
        // attempts is passed before it is incremented below, so the first failure after a success
        // reports 0.
        listener?.onConnectFailed(exception as? Exception, token?.exception?.reasonCode, attempts)
        logError("connect fail", exception)
        // A host that cannot be resolved gets no retry and no queue drain.
        if (exception?.cause is UnknownHostException) return
        // reason codes of MqttException
        when ((token?.exception as? MqttException)?.reasonCode?.toShort()) {
            // Codes other than 32100 and 32110, or no MqttException at all, fall through to a
            // retry.
            32100.toShort() -> drainQueue()
            32110.toShort() -> {}
            else -> {
                attempts++
                
                val prevDelay = backoffMillis

                // The delay grows by 5,000 ms while it is under 60,000, so from 55,000 it becomes
                // 60,000 and then stays there.
                if (prevDelay < 60_000L) backoffMillis += 5_000L

                // Up to 5,000 ms of jitter is added, so a 10,000 ms backoff fires after 10,000 to
                // 15,000 ms.
                getHandler().postDelayed(reconnectRunnable.value, backoffMillis + (0L..5_000L).random())
                Unit
            }
        }
    }

    override fun onSuccess(token: IMqttToken?) {
        client.logDebug("connect success")
        client.attempts = 0
    }
}
