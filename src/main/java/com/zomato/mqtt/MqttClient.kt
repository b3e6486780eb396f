/*
 * The client contract: server URI, client id, connect, connection state and last-will settings;
 * getLastWillConfig may throw ChatSdkInitializationException.
 */
package com.zomato.mqtt

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException

interface MqttClient {
    fun getServerUri(): String
    fun getClientId(): String
    fun connect()
    fun isConnected(): Boolean

    @Throws(ChatSdkInitializationException::class)
    fun getLastWillConfig(): LastWillConfig?
}
