/*
 * The callbacks a subscriber gets when its topics change, a topic is removed or a timestamp is
 * updated.
 */
package com.zomato.mqtt

interface MqttSubscriber {
    fun onTopicsChanged(topics: Array<String>)
    fun onTopicRemoved(topic: String)
    fun onTimestampUpdated(updatedTimestamp: Long)
}
