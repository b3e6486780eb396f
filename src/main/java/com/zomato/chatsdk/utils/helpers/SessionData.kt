/*
 * A serializable holder for a chat session's MQTT auth data, conversation ID and four MQTT topic
 * configs, each optional and null by default.
 */
package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

data class SessionData(
    val mqttAuthData: MqttAuthData? = null,
    val conversationID: String? = null,
    val conversationMqttConfig: MqttTopicConfig? = null,
    val conversationUserMqttConfig: MqttTopicConfig? = null,
    val userMqttConfig: MqttTopicConfig? = null,
    val typingMqttConfig: MqttTopicConfig? = null,
):Serializable
