/*
 * Carries the Serializable start-up state of the main chat screen: session and conversation
 * identifiers, MQTT auth data and six optional topic configs. As a data class it gets equals,
 * hashCode and copy over all of these fields. getMqttConfigs flattens the non-null configs into
 * one list, which the mqttConfigs property exposes.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import java.io.Serializable

data class ChatSDKMainActivityInitData(
    var payloadArgs: Serializable? = null,
    var conversationId: String? = null,
    var sessionId: String? = null,
    var conversationContext: String? = null,
    var mqttAuthData: MqttAuthData? = null,
    var userMqttConfig: MqttTopicConfig? = null,
    var conversationMqttConfig: MqttTopicConfig? = null,
    var conversationUserMqttConfig: MqttTopicConfig? = null,
    var typingMqttConfig: MqttTopicConfig? = null,
    var userChannelMqttConfig: MqttTopicConfig? = null,
    var partnerClientMqttConfig: MqttTopicConfig? = null,
) : Serializable {
    /**
     * Order follows the declarations, from user to partner client. For example, with only typing
     * and partner client set the result is [typing, partner client]. A fresh ArrayList is made per
     * call, so a caller can change it without touching this object.
     */
    fun getMqttConfigs(): ArrayList<MqttTopicConfig> {
        val configs = ArrayList<MqttTopicConfig>()
        userMqttConfig?.let { configs.add(it) }
        conversationMqttConfig?.let { configs.add(it) }
        conversationUserMqttConfig?.let { configs.add(it) }
        typingMqttConfig?.let { configs.add(it) }
        userChannelMqttConfig?.let { configs.add(it) }
        partnerClientMqttConfig?.let { configs.add(it) }
        return configs
    }

    // The name the start-up jobs read the topic list under.
    @get:JvmName("mqttConfigsList")
    val mqttConfigs: ArrayList<MqttTopicConfig>
        get() = getMqttConfigs()
}
