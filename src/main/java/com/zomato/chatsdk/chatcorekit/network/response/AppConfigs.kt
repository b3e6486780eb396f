/*
 * Holds the app's chat configuration as Gson reads it from one JSON object, with one nullable
 * sub-config per top-level key, so any key missing from the JSON leaves its property null. The
 * constructor properties carry all the data. The getters in the body only re-expose some of them
 * under their JSON key names, and toString prints the constructor properties for logging.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppConfigs(
    @SerializedName("attachment") @Expose val attachmentConfig: AttachmentConfig?,
    @SerializedName("messageReply") @Expose val messageReplyConfig: MessageReplyConfig?,
    @SerializedName("message") @Expose val messageConfig: MessageConfig?,
    @SerializedName("messageInfo") @Expose val messageInfoConfig: MessageInfoConfig?,
    @SerializedName("mqtt") @Expose val mqttAppConfig: MqttAppConfig?,
    @SerializedName("readReceipt") @Expose val readReceiptConfig: ReadReceiptConfig?,
    @SerializedName("typingFeature") @Expose val typingIndicatorConfig: TypingIndicatorConfig?,
    @SerializedName("chatWindow") @Expose val chatWindowConfig: ChatWindowConfig?,
    @SerializedName("messageInputSnippet") @Expose val messageInputSnippetConfig: MessageInputSnippetConfig?,
    @SerializedName("permissionStrings") @Expose val permissionStrings: PermissionStringConfig?,
    @SerializedName("colorConfig") @Expose val colorConfig: ColorConfig2?,
    @SerializedName("htmlConfig") @Expose val htmlConfig: HtmlConfig?,
    @SerializedName("presence") @Expose val presenceConfig: PresenceConfig?
) : Serializable {
    /**
     * Written by hand with the same format as the generated one. Add any new field here as well,
     * or it is dropped from logs.
     */
    // The JSON key names, under which callers read these configs.
    val messageInfo: MessageInfoConfig? get() = messageInfoConfig
    /**
     * These getters have no backing field, so Gson neither writes nor reads them, and each one
     * always returns what its constructor property holds. Equals, hashCode and copy ignore them
     * because they add no state.
     */
    val messageReply: MessageReplyConfig? get() = messageReplyConfig
    val message: MessageConfig? get() = messageConfig
    val mqtt: MqttAppConfig? get() = mqttAppConfig
    val readReceipt: ReadReceiptConfig? get() = readReceiptConfig
    val typingFeature: TypingIndicatorConfig? get() = typingIndicatorConfig
    val chatWindow: ChatWindowConfig? get() = chatWindowConfig
    val messageInputSnippet: MessageInputSnippetConfig? get() = messageInputSnippetConfig
    val presence: PresenceConfig? get() = presenceConfig

    /**
     * Prints exactly the thirteen constructor properties in declaration order, using the Kotlin
     * property names rather than the JSON keys. The alias getters are left out.
     */
    override fun toString(): String {
        return "AppConfigs(attachmentConfig=$attachmentConfig, messageReplyConfig=$messageReplyConfig, messageConfig=$messageConfig, messageInfoConfig=$messageInfoConfig, mqttAppConfig=$mqttAppConfig, readReceiptConfig=$readReceiptConfig, typingIndicatorConfig=$typingIndicatorConfig, chatWindowConfig=$chatWindowConfig, messageInputSnippetConfig=$messageInputSnippetConfig, permissionStrings=$permissionStrings, colorConfig=$colorConfig, htmlConfig=$htmlConfig, presenceConfig=$presenceConfig)"
    }
}
