/*
 * Builds a BaseChatInputField from a form input JSON object. Fields shared by every input (id,
 * title, error and help texts, optional flag) are read directly. Only "content" is decoded into a
 * type picked from the "type" string. An unsupported type is reported to ChatEventTracker and gets
 * null content, while its shared fields are still filled.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.BaseChatInputField
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.ui.atomiclib.data.text.TextData2
import java.lang.reflect.Type

class ChatInputFieldTypeDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(jsonElement: JsonElement?, type: Type?, context: JsonDeserializationContext?): Any? {
        val jsonObject = jsonElement?.asJsonObject
        val inputFieldType = ChatJsonUtils.getObjectFromJson(jsonObject, "type", String::class.java)
        val questionId = ChatJsonUtils.getObjectFromJson(jsonObject, "question_id", String::class.java)
        val title = ChatJsonUtils.getObjectFromJson(jsonObject, "title", TextData2::class.java)
        val errorText = ChatJsonUtils.getObjectFromJson(jsonObject, "error_text", TextData2::class.java)
        val mandatoryErrorText = ChatJsonUtils.getObjectFromJson(jsonObject, "mandatory_error_text", TextData2::class.java)
        val helpText = ChatJsonUtils.getObjectFromJson(jsonObject, "help_text", TextData2::class.java)
        val isOptional = ChatJsonUtils.getObjectFromJson(jsonObject, "is_optional", Boolean::class.java)
        // Content is read raw here and decoded only after the type is known, because its shape
        // depends on the input type.
        val contentJson = jsonObject?.get("content")

        // Four types are handled: "radio_button_type_5", "date-range", "text" and "media".
        // Matching is exact and case-sensitive, so "Text" counts as unsupported.
        val lType = when(inputFieldType){
            "radio_button_type_5" -> RadioButtonType5Type().type
            "date-range" -> ChatInputDateRangePickerDataType().type
            "text" -> ItemResponseType().type
            "media" -> ChatInputAttachmentDataType().type
            else -> {
                // For example, type "checkbox" sends UNSUPPORTED_INPUT_FIELD_TYPE with the map
                // {type=checkbox}. A missing type sends {type=null}.
                ChatEventTracker.trackEventWithMap("UNSUPPORTED_INPUT_FIELD_TYPE", mutableMapOf("type" to inputFieldType.toString()))
                null
            }
        }

        val data = if(lType != null) ChatJsonUtils.fromJsonElement<Any>(contentJson, lType) else null

        return BaseChatInputField(
            type = inputFieldType,
            id = questionId,
            title = title,
            errorText = errorText,
            mandatoryErrorText = mandatoryErrorText,
            helpText = helpText,
            isOptional = isOptional,
            content = data
        )
    }
}
