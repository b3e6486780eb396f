/*
 * Serializable pairing of an MQTT topic with its QoS level.
 */
package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

data class MqttTopicConfig(
    val topic: String,
    val qos: Int
) : Serializable
