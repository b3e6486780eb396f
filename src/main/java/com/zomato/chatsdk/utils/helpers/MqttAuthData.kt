/*
 * Serializable holder for MQTT credentials and the keep-alive interval.
 */
package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

data class MqttAuthData(
    val mqttUserName: String,
    val mqttPassword: String,
    val keepAliveTime: Int
) : Serializable
