/*
 * Turns optional tracking fields into a string map for an analytics event. toMap writes each
 * non-null field under its snake_case key and the three extras as var1 to var3. It also adds the
 * current time in milliseconds and the page session id from ChatCoreManager when one is present.
 */
package com.zomato.chatsdk.chatcorekit.tracking

import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import java.util.HashMap

class ChatJumboEventMetadata(
    val log: String? = null,
    val latency: String? = null,
    val akamaiRequestId: String? = null,
    val conversationName: String? = null,
    val topic: String? = null,
    val retryCount: String? = null,
    val mqttClientId: String? = null,
    val isConnectedToNetwork: String? = null,
    val firstExtra: String? = null,
    val secondExtra: String? = null,
    val thirdExtra: String? = null,
    val url: String? = null
) {
    /**
     * A map passed in is filled and returned as the same instance, so any of its existing keys
     * with these names are overwritten; without one, a new map with initial capacity 32 is
     * created.
     */
    fun toMap(map: HashMap<String, String>? = null): HashMap<String, String> {
        val hashMap: HashMap<String, String> = map ?: HashMap<String, String>(32, 0.75f)
        if (log != null) {
            hashMap.put("log", log)
        }
        if (latency != null) {
            hashMap.put("latency", latency)
        }

        if (conversationName != null) {
            hashMap.put("conversation_name", conversationName)
        }

        if (topic != null) {
            hashMap.put("topic", topic)
        }

        if (retryCount != null) {
            hashMap.put("retry_count", retryCount)
        }

        if (mqttClientId != null) {
            hashMap.put("mqtt_client_id", mqttClientId)
        }

        if (isConnectedToNetwork != null) {
            hashMap.put("is_connected_to_network", isConnectedToNetwork)
        }

        if (firstExtra != null) {
            hashMap.put("var1", firstExtra)
        }

        if (secondExtra != null) {
            hashMap.put("var2", secondExtra)
        }

        if (thirdExtra != null) {
            hashMap.put("var3", thirdExtra)
        }

        // The time key is written on every call, even when every field is null.
        System.currentTimeMillis().toString()?.let { time -> hashMap.put("time", time) }

        if (akamaiRequestId != null) {
            hashMap.put("akamai_request_id", akamaiRequestId)
        }

        // This key is set only when the core data and its session id are both non-null.
        ChatCoreManager.getChatCoreData()?.currentActivitySessionId?.let { currentActivitySessionId ->
            hashMap.put("page_session_id", currentActivitySessionId)
        }

        if (url != null) {
            hashMap.put("url", url)
        }
        return hashMap
    }

    companion object {
    }
}
