/*
 * Converts between objects and JSON using the Gson instance from the SDK config, and builds string
 * maps for tracking. The parse helpers return null in three cases: null input, a null parse result
 * (which also posts an UNABLE_TO_PARSE event with the text and target type), and any thrown
 * exception (which is logged as fatal through ChatEventTracker). toJson also returns null on
 * failure, so callers check for null rather than catch exceptions.
 */
package com.zomato.chatsdk.chatcorekit.utils

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetDataTypeV1
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import java.lang.reflect.Type

object ChatJsonUtils {

    /**
     * Copies only entries whose key and value are both strings, and null input gives an empty map.
     * For example, {"a" to "x", "b" to 2} gives {"a" to "x"}.
     */
    fun toStringMap(map: HashMap<*, *>?): HashMap<String, String> {
        val resultMap = HashMap<String, String>()
        if (map != null) {
            for ((key, value) in map) {
                if (key is String && value is String) {
                    resultMap[key] = value
                }
            }
        }
        return resultMap
    }

    fun toJson(dataClass: Any): String? {
        return try {
            ChatCoreManager.getChatSdk().getGson().toJson(dataClass)
        } catch (e: Exception) {
            ChatEventTracker.logException(e, true)
            null
        }
    }

    fun <T> fromJsonElement(element: JsonElement?, classType: Type): T? {
        return element?.let {
            try {
                ChatCoreManager.getChatSdk().getGson().fromJson<T>(it, classType) ?: run {
                    logParseFailure(element.toString(), classType)
                    null
                }
            } catch (e: Exception) {
                ChatEventTracker.logException(e, true)
                null
            }
        }
    }

    fun fromJson(classOfT: Class<*>, json: String?): Any? {
        return json?.let {
            try {
                ChatCoreManager.getChatSdk().getGson().fromJson(json, classOfT) ?: run {
                    logParseFailure(json, classOfT)
                    null
                }
            } catch (e: Exception) {
                ChatEventTracker.logException(e, true)
                null
            }
        }
    }

    fun logParseFailure(value: String, type: Type) {
        ChatEventTracker.trackEventWithMap("UNABLE_TO_PARSE", hashMapOf("value" to value, "type" to type.toString()))
    }

    fun buildActionMap(action: ChatAction?): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        // actionType is always present and holds the string "null" when the action or its type is
        // null.
        val actionType: String = action?.actionType.toString()
        map["actionType"] = actionType
        (action?.actionData as? RequestActionContent)?.let {
            map["endpoint"] = it.url.toString()
            // A missing body or a failed serialization is stored as the string "null".
            map["requestBody"] = (it.body?.let { toJson(it) }).toString()
            map["requestParam"] = it.params.toString()
        }
        (action?.actionData as? BottomSheetDataTypeV1)?.let {
            map["bottomSheetType"] = it.bottomSheetType.toString()
        }
        return map
    }

    /**
     * A null object or a missing key gives a null element, so this returns null without posting a
     * parse-failure event.
     */
    fun <T> getObjectFromJson(jsonObject: JsonObject?, key: String?, classType: Class<T>): T? =
        fromJsonElement(jsonObject?.get(key), classType)

    /**
     * True for null, the empty string or exactly "support"; the comparison is case-sensitive.
     */
    fun isSupportOrEmpty(label: String?): Boolean = label == null || (label == "support") || label == ""

}
