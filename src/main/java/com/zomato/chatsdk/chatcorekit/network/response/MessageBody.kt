/*
 * Models one chat message as it arrives from the network: ids, content and its type, sender,
 * timestamp, reactions, read events, display settings and an optional parent message. Gson builds
 * it through MessageBodyJsonDeserializer rather than from the annotated fields alone, and the
 * class is Serializable. Equality, hashing and printing are written by hand over all seventeen
 * constructor fields, and each follows parentMessage into the quoted message.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.MessageBodyJsonDeserializer
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/**
 * This annotation makes Gson pass every MessageBody to the named deserializer, so that
 * deserializer decides how each JSON key reaches these fields.
 */
@JsonAdapter(MessageBodyJsonDeserializer::class)
class MessageBody(
    @SerializedName("messageId")
    @Expose
    val messageId: String?,

    @SerializedName("internalMessageId")
    @Expose
    val internalMessageId: String?,

    @SerializedName("content")
    @Expose
    val content: MessageBodyContent?,

    @SerializedName("contentType")
    @Expose
    val contentType: String?,

    @SerializedName("senderInfo")
    @Expose
    val senderInfo: SenderInfo?,

    @SerializedName("timestamp")
    @Expose
    val timestamp: Long?,

    @SerializedName("reactions_data")
    @Expose
    val reactionsData: ReactionData?,

    @SerializedName("events")
    @Expose
    val events: ReadEvents2?,

    @SerializedName("parentMessage")
    @Expose
    val parentMessage: MessageBody?,

    @SerializedName("isReadByAll")
    @Expose
    val isReadByAll: Boolean?,

    @SerializedName("view")
    @Expose
    val bubbleProperties: MessageBubbleProperties?,

    @SerializedName("leftIconPopUp")
    @Expose
    val leftIconPopUp: AlertData?,

    @SerializedName("deliveryStatus")
    @Expose
    val deliveryStatus: String?,

    @SerializedName("displayDelay")
    @Expose
    val displayDelay: Long?,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BubbleBottomContainer?,

    @SerializedName("read_only")
    @Expose
    val readOnly: Boolean?,

    @SerializedName("sessionID")
    @Expose
    val sessionId: String? = null) : Serializable {
    /**
     * Compares every constructor field in declaration order and stops at the first difference;
     * because parentMessage is itself a MessageBody, the check recurses down the whole chain of
     * quoted messages.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageBody) return false

        if (messageId != other.messageId) return false
        if (internalMessageId != other.internalMessageId) return false
        if (content != other.content) return false
        if (contentType != other.contentType) return false
        if (senderInfo != other.senderInfo) return false
        if (timestamp != other.timestamp) return false
        if (reactionsData != other.reactionsData) return false
        if (events != other.events) return false
        if (parentMessage != other.parentMessage) return false
        if (isReadByAll != other.isReadByAll) return false
        if (bubbleProperties != other.bubbleProperties) return false
        if (leftIconPopUp != other.leftIconPopUp) return false
        if (deliveryStatus != other.deliveryStatus) return false
        if (displayDelay != other.displayDelay) return false
        if (bottomContainer != other.bottomContainer) return false
        if (readOnly != other.readOnly) return false
        if (sessionId != other.sessionId) return false

        return true
    }

    /**
     * Folds the same seventeen fields as equals, so equal messages always hash alike. It starts
     * from the hash of messageId, then multiplies by 31 and adds each next field's hash, with null
     * counting as 0. For example, messageId hashing to 5 and internalMessageId to 2 give 31 * 5 +
     * 2 = 157 before the next field is folded in, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = messageId?.hashCode() ?: 0
        result = 31 * result + (internalMessageId?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (senderInfo?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (reactionsData?.hashCode() ?: 0)
        result = 31 * result + (events?.hashCode() ?: 0)
        // Hashes the parent message recursively, so a long reply chain means a walk over every
        // ancestor.
        result = 31 * result + (parentMessage?.hashCode() ?: 0)
        result = 31 * result + (isReadByAll?.hashCode() ?: 0)
        result = 31 * result + (bubbleProperties?.hashCode() ?: 0)
        result = 31 * result + (leftIconPopUp?.hashCode() ?: 0)
        result = 31 * result + (deliveryStatus?.hashCode() ?: 0)
        result = 31 * result + (displayDelay?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (readOnly?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        return result
    }

    /**
     * The string nests the parent message's own toString, so a reply prints its whole chain of
     * ancestors.
     */
    override fun toString(): String {
        return "MessageBody(messageId=$messageId, internalMessageId=$internalMessageId, content=$content, contentType=$contentType, senderInfo=$senderInfo, timestamp=$timestamp, reactionIconData=$reactionsData, events=$events, parentMessage=$parentMessage, isReadByAll=$isReadByAll, bubbleProperties=$bubbleProperties, leftIconPopUp=$leftIconPopUp, deliveryStatus=$deliveryStatus, displayDelay=$displayDelay, bottomContainer=$bottomContainer, readOnly=$readOnly, chatSessionId=$sessionId)"
    }

    companion object{
    }

}
