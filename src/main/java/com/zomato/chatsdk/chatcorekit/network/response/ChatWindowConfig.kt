/*
 * Holds display and behaviour settings for a chat window as parsed from JSON by Gson: background
 * image, bubble, template and input snippet types, typing bubble, which indicators are shown, and
 * banners for disabled sending and failed messages. Every property is nullable, so a key missing
 * from the payload reads as null, and callers must choose their own default.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The two banner defaults apply only when this is built from Kotlin; Gson can build the object
 * without running the constructor, so a missing banner key still comes out null.
 */
data class ChatWindowConfig(
    @SerializedName("retryScreenRetriesCount")
    @Expose
    val retryScreenRetriesCount: Int?,

    @SerializedName("chat_bg_image")
    @Expose
    val chatBgImage: ImageData?,

    @SerializedName("bubble_type")
    @Expose
    val bubbleType: String?,

    @SerializedName("template_type")
    @Expose
    val templateType: String?,

    @SerializedName("input_snippet_type")
    @Expose
    val inputSnippetType: String?,

    @SerializedName("typing_bubble")
    @Expose
    val typingBubble: TypingBubble?,

    @SerializedName("blue_tick_display_enabled")
    @Expose
    val blueTickDisplayEnabled: Boolean?,

    @SerializedName("timestamp_display_enabled")
    @Expose
    val timestampDisplayEnabled: Boolean?,

    @SerializedName("allow_email_message")
    @Expose
    val allowEmailMessage: Boolean?,

    @SerializedName("should_display_day_section_header")
    @Expose
    val shouldDisplayDaySectionHeader: Boolean?,

    @SerializedName("disabled_send_message_banner")
    @Expose
    val disabledSendMessageBanner: DisableSendMessageBannerData? = null,

    @SerializedName("failed_message_banner")
    @Expose
    val failedMessageBanner: DisableSendMessageBannerData? = null,

    @SerializedName("should_call_deferred_app_config")
    @Expose
    val shouldCallDeferredAppConfig: Boolean?,
) : Serializable {

    /**
     * An empty companion exists so that companion extension functions can be declared for this
     * type.
     */
    companion object {}

    /**
     * Two labels here differ from the property names, disableSendMessageBannerData and
     * failedMessageBannerData, so logged text won't match a search for the property names.
     */
    override fun toString(): String {
        return "ChatWindowConfig(retryScreenRetriesCount=$retryScreenRetriesCount, " +
            "chatBgImage=$chatBgImage, bubbleType=$bubbleType, templateType=$templateType, " +
            "inputSnippetType=$inputSnippetType, typingBubble=$typingBubble, " +
            "blueTickDisplayEnabled=$blueTickDisplayEnabled, " +
            "timestampDisplayEnabled=$timestampDisplayEnabled, " +
            "allowEmailMessage=$allowEmailMessage, " +
            "shouldDisplayDaySectionHeader=$shouldDisplayDaySectionHeader, " +
            "disableSendMessageBannerData=$disabledSendMessageBanner, " +
            "failedMessageBannerData=$failedMessageBanner, " +
            "shouldCallDeferredAppConfig=$shouldCallDeferredAppConfig)"
    }
}
