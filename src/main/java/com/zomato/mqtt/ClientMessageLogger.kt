/*
 * Exposes the manager's info log as a plain (String) -> Unit function.
 */
package com.zomato.mqtt

internal class ClientMessageLogger(
    private val client: MqttClientManager
) : (String) -> Unit {
    override fun invoke(message: String) = client.logInfo(message)
}
