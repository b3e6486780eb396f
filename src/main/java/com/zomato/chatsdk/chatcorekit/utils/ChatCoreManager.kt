/*
 * Holds the SDK's process-wide state in this object's fields: the SDK config, the MQTT init data
 * and the current conversation data. getChatSdk and getMqttInitData throw
 * ChatSdkInitializationException while their value is unset, so setChatSdk and setMqttInitData
 * must run before callers reach them. getChatCoreData instead just returns null. The MQTT helpers
 * read the presence config from mqttInitData, build a presence JSON and publish it through the
 * client from ZMqttClientHolder. saveInitData writes login values to BasePreferencesManager, and
 * getStoredUserId reads one back.
 */
package com.zomato.chatsdk.chatcorekit.utils

import android.content.Context
import com.zomato.chatsdk.chatcorekit.init.ChatSdkConfig
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.init.UserAuthData
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttClientHolder
import com.zomato.chatsdk.chatcorekit.network.request.MqttPresencePublishData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.mqtt.MqttSubscriber

object ChatCoreManager {

    internal var chatSdk: ChatSdkConfig? = null
    private val className = ChatCoreManager::class.java.name
    internal var mqttInitData: MqttInitData? = null
    private var chatCoreData: ChatCoreData? = null

    /**
     * The !! throws NullPointerException while the config is unset. That exception is caught,
     * logged as fatal and rethrown as ChatSdkInitializationException.
     */
    fun getChatSdk(): ChatSdkConfig {
        return try {
            chatSdk!!
        } catch (e: NullPointerException) {
            ChatEventTracker.logException(e, true)
            throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
        }
    }

    /**
     * Each read goes through getChatSdk, so it throws in the same way while the config is unset.
     */
    val context: Context get() = getChatSdk().getContext()

    fun setChatSdk(sdkConfig: ChatSdkConfig) { chatSdk = sdkConfig }

    fun getChatCoreData(): ChatCoreData? = chatCoreData

    fun setChatCoreData(data: ChatCoreData?) { chatCoreData = data}

    /**
     * Follows the same pattern as getChatSdk: a missing value is logged and rethrown as
     * ChatSdkInitializationException.
     */
    fun getMqttInitData(): MqttInitData {
        return try {
            mqttInitData!!
        } catch (e: NullPointerException) {
            ChatEventTracker.logException(e, true)
            throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
        }
    }

    fun setMqttInitData(data: MqttInitData?) {
        mqttInitData = data
    }

    fun getStoredUserId(): String {
        return BasePreferencesManager.getString("chat_sdk_user_id", "")
    }

    /**
     * Creates an empty ChatCoreData on first use so the id can be set before any data object was
     * supplied. Its other fields stay null.
     */
    fun setConversationId(id: String?) {
        if (chatCoreData == null) {
            chatCoreData = ChatCoreData()
        }
        chatCoreData?.conversationId = id
    }

    fun setPayloadToken(token: String?) {
        if (chatCoreData == null) {
            chatCoreData = ChatCoreData()
        }
        chatCoreData?.payloadToken = token
    }

    /**
     * Returns an empty string when the presence config, its status map or either status value is
     * missing, or when serialization fails. Otherwise it uses the online status if isOnline is
     * true and the offline status if not, together with the SDK's user and client ids.
     */
    fun getPresenceJson(isOnline: Boolean): String {
        val presenceConfig = mqttInitData?.mqttPresenceConfig ?: return ""
        val statusMap = presenceConfig.statusConfig ?: return ""
        val onlineStatus = statusMap.online?.toInt()
        val offlineStatus = statusMap.offline?.toInt()
        return if (onlineStatus == null || offlineStatus == null) ""
        else ChatJsonUtils.toJson(MqttPresencePublishData(if (isOnline) onlineStatus else offlineStatus, getChatSdk().getUserId(),
            getChatSdk().getClientId())).takeIf { it != null } ?: ""
    }

    fun isSubscribed(subscriber: MqttSubscriber, topic: String): Boolean {
        // A missing client, subscription store or entry for this subscriber counts as an empty
        // set, so the result is false.
        val topicsList = ZMqttClientHolder.getClient()?.getSubscriptionStore()?.getSubscriberTopics()?.get(subscriber) ?: emptySet()
        return if (topicsList.isEmpty()) false else topicsList.contains(topic)
    }

    fun publishPresence(isOnline: Boolean) {
        val topicConfig = mqttInitData?.mqttPresenceConfig?.topicConfig ?: return
        // Does nothing when there is no topic or when the client is missing or not connected.
        topicConfig.topic?.takeIf { (ZMqttClientHolder.getClient()?.isConnected() == true) }?.let { topic ->
            val message = getPresenceJson(isOnline)
            // Presence is published only when a presence payload could be built; otherwise only a
            // tracking event is sent.
            if (message.isNotEmpty()) {
                // Publishes only to the one configured topic.
                ZMqttClientHolder.getClient()?.publishAll(message, listOf(topic))
            } else {
                ChatEventTracker.trackEventWithDetails("MQTT_PRESENCE_CONFIG_DISABLED")
            }
        }
    }

    fun saveInitData(data: UserAuthData) {
        BasePreferencesManager.putString("chat_sdk_access_token", data.userId)
        // authStatus and expiryTime are written only when non-null, after conversion to Int and
        // Long. The other values are stored as given under fixed preference keys.
        data.authStatus?.let { BasePreferencesManager.putInt(it.toInt(), "chat_sdk_client_id") }
        BasePreferencesManager.putString("chat_sdk_user_id", data.accessToken)
        BasePreferencesManager.putString("chat_sdk_user_name", data.payloadToken)
        BasePreferencesManager.putString("chat_sdk_user_profile_url", data.zdevAuth)
        data.expiryTime?.let { BasePreferencesManager.putLong(it.toLong(), "chat_sdk_access_token_expiry_time") }
    }

}
