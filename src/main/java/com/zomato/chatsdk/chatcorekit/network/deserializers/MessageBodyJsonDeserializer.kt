/*
 * Decodes one chat message into a MessageBody. It first reads "contentType" and the versioned
 * "content" block. Only version 1 is understood, and within it the content type picks the Gson
 * target for "content.data". Every other top-level field is then read directly into MessageBody.
 * Two kinds of problem are reported to ChatEventTracker: a version that cannot be decoded, and
 * data that decoded to UnSupportedBubbleType. In both cases the message is still returned rather
 * than dropped.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.BubbleBottomContainer
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.MessageBodyContent
import com.zomato.chatsdk.chatcorekit.network.response.MessageBubbleProperties
import com.zomato.chatsdk.chatcorekit.network.response.ReactionData
import com.zomato.chatsdk.chatcorekit.network.response.ReadEvents2
import com.zomato.chatsdk.chatcorekit.network.response.SenderInfo
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.ui.atomiclib.data.AlertData
import java.lang.reflect.Type

class MessageBodyJsonDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?
    ): Any? {
        val jsonObject = jsonElement?.asJsonObject
        val contentType = ChatJsonUtils.getObjectFromJson(jsonObject, "contentType", String::class.java)
        val messageId = ChatJsonUtils.getObjectFromJson(jsonObject, "messageId", String::class.java)
        // When present, "content" must be a JSON object or asJsonObject throws. If it is missing,
        // version and data are both null.
        val contentJsonObject = jsonObject?.get("content")?.asJsonObject
        val version = ChatJsonUtils.getObjectFromJson(contentJsonObject, "version", Int::class.java)
        val contentData = contentJsonObject?.get("data")
        // A missing version or any value other than 1 (for example 2) gives no type, and the data
        // stays null. Within version 1, an unlisted contentType does not give null: it maps to
        // UnSupportedBubbleType2, so the message still gets a placeholder body.
        val lType = when(version){
            1 -> {
                when(contentType) {
                    "audio_message" -> AudioMessageDataType().type
                    "video_message" -> ChatResponseAlternateType().type
                    "image_message" -> ChatMessageAlternateType().type
                    "bot_question" -> ZiaBotQuestionResponseType().type
                    "card" -> ZiaCardContentType().type
                    "user_assignment_message" -> SystemMessageTextFirstType().type
                    "user_system_message_text" -> SystemMessageTextSecondType().type
                    "system_message_text" -> SystemMessageTextThirdType().type
                    "user_resolve_message" -> SystemMessageTextFourthType().type
                    "text_message" -> TextMessageType().type
                    "initial_message" -> InitialMessageType().type
                    "email_message" -> EmailMessageType().type
                    "snippet_message" -> SnippetMessageResponseType().type
                    "location" -> LocationMessageDataType().type
                    "pdf_message" -> DocumentMessageDataType().type
                    "journey_message" -> InteractiveJourneyMessageType().type
                    "data_message" -> DataMessageType().type
                    "separator_message" -> SeparatorMessageDataType().type
                    "journey_response_message" -> ChatSnippetResponseDataType().type
                    else -> UnSupportedBubbleType2().type
                }
            }
            else -> null
        }
        // Fires only on the version path. For example, version 2 with contentType "text_message"
        // sends {version=2, type=text_message}, and a missing version sends "null".
        if(lType == null) ChatEventTracker.trackEventWithMap(
            "UNSUPPORTED_CHAT_MESSAGE_VERSION",
            mutableMapOf(
                "version" to version.toString(),
                "type" to contentType.toString()
            )
        )
        // For example, version 1 with "text_message" decodes content.data using the
        // TextMessageType token.
        val data = if(lType != null) ChatJsonUtils.fromJsonElement<Any>(contentData, lType) else null
        // The version is kept on the content even when it was unsupported, so later code can see
        // why data is null.
        val content = MessageBodyContent(
            version = version,
            data = data
        )
        // These fields do not depend on contentType or version and are read the same way for every
        // message.
        val senderInfo = ChatJsonUtils.getObjectFromJson(jsonObject, "senderInfo", SenderInfo::class.java)
        val timestamp = ChatJsonUtils.getObjectFromJson(jsonObject, "timestamp", Long::class.java)
        val internalMessageId = ChatJsonUtils.getObjectFromJson(jsonObject, "internalMessageId", String::class.java)
        val events = ChatJsonUtils.getObjectFromJson(jsonObject, "events", ReadEvents2::class.java)
        val parentMessage = ChatJsonUtils.getObjectFromJson(jsonObject, "parentMessage", MessageBody::class.java)
        val isReadByAll = ChatJsonUtils.getObjectFromJson(jsonObject, "isReadByAll", Boolean::class.java)
        val view = ChatJsonUtils.getObjectFromJson(jsonObject, "view", MessageBubbleProperties::class.java)
        // The JSON key "leftIconPopUp" fills the alertData value, which is passed on as
        // leftIconPopUp.
        val alertData = ChatJsonUtils.getObjectFromJson(jsonObject, "leftIconPopUp", AlertData::class.java)
        val reactions = ChatJsonUtils.getObjectFromJson(jsonObject, "reactions_data", ReactionData::class.java)
        val deliveryStatus = ChatJsonUtils.getObjectFromJson(jsonObject, "deliveryStatus", String::class.java)
        val displayDelay = ChatJsonUtils.getObjectFromJson(jsonObject, "displayDelay", Long::class.java)
        val bubbleBottomContainer = ChatJsonUtils.getObjectFromJson(jsonObject, "bottom_container", BubbleBottomContainer::class.java)
        val readOnly = ChatJsonUtils.getObjectFromJson(jsonObject, "read_only", Boolean::class.java)

        val sessionID = ChatJsonUtils.getObjectFromJson(jsonObject, "sessionID", String::class.java)

        // This check runs on the decoded result, after the version path. So it fires for any data
        // that is an instance of UnSupportedBubbleType, whichever token produced it. The "var1"
        // entry repeats contentType and internalMessageId as one string. Null values show up as
        // "null".
        if(content.data is UnSupportedBubbleType){
            ChatEventTracker.trackEventWithMap(
                "UNSUPPORTED_MESSAGE_RECIEVED",
                mutableMapOf(
                    "var1" to "contentType: $contentType; internalMessageId: $internalMessageId;",
                    "contentType" to contentType.toString(),
                    "internalMessageId" to internalMessageId.toString(),
                    "timestamp" to timestamp.toString(),
                    "sessionID" to sessionID.toString(),
                )
            )
        }
        // Missing fields stay null in the result. No field is required for a MessageBody to be
        // returned.
        return MessageBody(
            messageId = messageId,
            internalMessageId = internalMessageId,
            content = content,
            leftIconPopUp = alertData,
            contentType = contentType,
            senderInfo = senderInfo,
            timestamp = timestamp,
            reactionsData = reactions,
            events = events,
            parentMessage = parentMessage,
            isReadByAll = isReadByAll,
            bubbleProperties = view,
            deliveryStatus = deliveryStatus,
            displayDelay = displayDelay,
            bottomContainer = bubbleBottomContainer,
            readOnly = readOnly,
            sessionId = sessionID
        )
    }
}
