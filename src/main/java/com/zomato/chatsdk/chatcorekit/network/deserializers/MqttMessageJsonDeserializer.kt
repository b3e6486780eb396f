/*
 * Turns an MQTT JSON envelope into MqttMessageData by reading its "type" string, picking the
 * matching type token and parsing the "data" element against that token's Type through
 * ChatJsonUtils. "message" and "updateMessage" both parse into MessageBody. Unknown types are
 * tracked as an event and still produce MqttMessageData, with null data, so callers get a result
 * and must branch on its type.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import java.lang.reflect.Type

class MqttMessageJsonDeserializer : JsonDeserializer<Any> {

    /**
     * A non-object element makes asJsonObject throw; a null element leaves root and dataElement
     * null.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val root = json?.asJsonObject
        val type = ChatJsonUtils.getObjectFromJson<String>(root, "type", String::class.java)
        val dataElement = root?.get("data")
        val contentModel = when (type) {
            "message" -> {
                MessageType().type
            }
            "updateMessage" -> {
                UpdateMessageType().type
            }
            "blueTickMessages" -> {
                BlueTickMessagesType().type
            }
            "lastSeenEvent" -> {
                LastSeenEventType().type
            }
            "custom" -> {
                ChatCoreResponseType().type
            }

            "callbackAgainButton" -> {
                ButtonDataType().type
            }

            "typingEvents" -> {
                TypingEventsType().type
            }

            "actions" -> {
                ActionsType().type
            }

            "event" -> {
                EventType().type
            }

            "session" -> {
                SessionType().type
            }

            "callbackSession" -> {
                CallbackSessionType().type
            }

            "callbackUnreadMessage" -> {
                CallbackUnreadMessageType().type
            }

            else -> {
                // A missing "type" also lands here, because a null subject matches no branch, and
                // it is tracked as the string "null".
                ChatEventTracker.trackEventWithMap("UNSUPPORTED_MQTT_MESSAGE", mapOf("type" to type.toString()))
                null
            }
        }
        // Parsing runs only when a token matched; otherwise data stays null, e.g. type "foo" gives
        // MqttMessageData(null, "foo").
        val data = contentModel?.let {
            ChatJsonUtils.fromJsonElement<Any>(dataElement, it)
        }
        return MqttMessageData(data, type)
    }

}
