/*
 * Serves ChatCoreManager's MQTT init data to MqttClientManager through the MqttClient interface.
 * Values are read on each call, not cached. isConnected and connect are fixed stubs, so this class
 * supplies settings only.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.mqtt.LastWillConfig
import com.zomato.mqtt.MqttClient

class ZMqttConfig : MqttClient {

    override fun isConnected(): Boolean = true

    override fun connect() {
        // no op
    }

    override fun getClientId(): String {
        return ChatCoreManager.getMqttInitData().mqttClientId
    }

    override fun getServerUri(): String {
        return ChatCoreManager.getMqttInitData().mqttServerUri
    }

    @Throws(ChatSdkInitializationException::class)
    override fun getLastWillConfig(): LastWillConfig? {
        // Gives null, meaning no last will, when the init data or any step down to the presence
        // topic is missing; otherwise pairs that topic with getPresenceJson(false).
        return ChatCoreManager.mqttInitData?.mqttPresenceConfig?.topicConfig?.topic?.let {
            LastWillConfig(it, ChatCoreManager.getPresenceJson(false), 1, true)
        }
    }
}
