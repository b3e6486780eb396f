/*
 * A subscriber that also receives topic messages as topic and text.
 */
package com.zomato.mqtt

interface MessageSubscriber : MqttSubscriber {
    fun onTopicMessage(topic: String, message: String)
}
