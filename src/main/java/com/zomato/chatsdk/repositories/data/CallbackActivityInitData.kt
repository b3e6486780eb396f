/*
 * Holds the Serializable start-up arguments for a callback screen: payload, conversation id, MQTT
 * auth data and up to two topic configs. getMqttConfigs and the mqttConfigs property both gather
 * those configs into a single list.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import java.io.Serializable

class CallbackActivityInitData(
    var payloadArgs: Serializable? = null,
    var conversationId: String? = null,
    var mqttAuthData: MqttAuthData? = null,
    var userMqttConfig: MqttTopicConfig? = null,
    var conversationUserMqttConfig: MqttTopicConfig? = null
) : Serializable {
    /**
     * Builds a new list on every call, user config first and nulls skipped. With both configs set
     * the list has two entries; with neither it is empty.
     */
    fun getMqttConfigs(): ArrayList<MqttTopicConfig> {
        val configs = ArrayList<MqttTopicConfig>()
        userMqttConfig?.let { configs.add(it) }
        conversationUserMqttConfig?.let { configs.add(it) }
        return configs
    }

    // The name the start-up coroutines read the topic list under.
    @get:JvmName("mqttConfigsList")
    val mqttConfigs: ArrayList<MqttTopicConfig>
        get() = getMqttConfigs()
}
