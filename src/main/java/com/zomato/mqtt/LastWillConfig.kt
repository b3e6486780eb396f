/*
 * A value holder for topic, payload, QoS and retain flag, returned by
 * MqttClient.getLastWillConfig.
 */
package com.zomato.mqtt

data class LastWillConfig(
    val topic: String,
    val payload: String,
    val qos: Int,
    val isRetained: Boolean
)
