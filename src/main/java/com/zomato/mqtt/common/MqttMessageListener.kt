/*
 * Receives a string with an MQTT message; implementations may throw JSONException.
 */
package com.zomato.mqtt.common

import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONException

interface MqttMessageListener {
    @Throws(JSONException::class)
    fun onMessage(s: String?, mqttMessage: MqttMessage?)
}
