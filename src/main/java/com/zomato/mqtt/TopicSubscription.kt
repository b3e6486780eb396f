package com.zomato.mqtt

/**
 * Subscription to a topic
 * @param topic MQTT topic to be subscribed
 * @param qos QoS for [topic]
 * @param timestamp timestamp in seconds from epoch, defaults to the current time
 */
class TopicSubscription @JvmOverloads constructor(
    val topic: String,
    val qos: Int,
    val timestamp: Long = System.currentTimeMillis() / 1000
)
