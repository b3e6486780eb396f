/*
 * Holds one callback session as read from a JSON response: the conversation and session ids, a
 * status string, pub/sub settings, and the UI pieces around the call (header, banner, timer,
 * image, status texts, agent details, footer button, popups, resolved action). Every field is
 * nullable, so a key missing from the JSON leaves its field null. The header and statusMessage
 * getters only return existing fields, so they add no state.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * equals, hashCode and copy cover only these fifteen constructor properties. The derived getters
 * have no backing field, so Gson neither reads nor writes them. Since the class is Serializable, a
 * non-null field whose type is not Serializable would make Java serialization throw.
 */
data class CallbackSession(
    @SerializedName("conversation_id") @Expose val conversationId: String?,
    @SerializedName("session_id") @Expose val sessionId: String?,
    @SerializedName("callback_status") @Expose val callbackStatus: String?,
    @SerializedName("conversationUserPubsubConfig") @Expose val conversationUserPubsubInfo: PubsubInfo?,
    @SerializedName("header") @Expose val headerData: ChatHeaderData?,
    @SerializedName("top_banner") @Expose val topBanner: TopBannerActionContent?,
    @SerializedName("timer_data") @Expose val timerData: TimerData2?,
    @SerializedName("top_image") @Expose val topImage: ImageData2?,
    @SerializedName("callback_status_text") @Expose val callbackStatusText: TextData2?,
    @SerializedName("callback_status_end_text") @Expose val callbackStatusEndText: TextData2?,
    @SerializedName("agent_details_data") @Expose val agentDetailsData: AgentDetailsData?,
    @SerializedName("footer_button") @Expose val footerButton: ActionButton2?,
    @SerializedName("cancel_popup") @Expose val cancelPopup: AlertData?,
    @SerializedName("callback_resolved_cta") @Expose val callbackResolvedCta: CallbackResolvedCta?,
    @SerializedName("callback_resolved_popup") @Expose val callbackResolvedPopup: AlertData?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val header: ChatHeaderData? get() = headerData

    /** The status line shown under the timer (callback_status_text). */
    val statusMessage: TextData2? get() = callbackStatusText

    /**
     * Prints every constructor property under its Kotlin name, in constructor order, and leaves
     * out the derived getters.
     */
    override fun toString(): String {
        // Nested values appear through their own toString.
        return "CallbackSession(conversationId=$conversationId, sessionId=$sessionId, callbackStatus=$callbackStatus, conversationUserPubsubInfo=$conversationUserPubsubInfo, headerData=$headerData, topBanner=$topBanner, timerData=$timerData, topImage=$topImage, callbackStatusText=$callbackStatusText, callbackStatusEndText=$callbackStatusEndText, agentDetailsData=$agentDetailsData, footerButton=$footerButton, cancelPopup=$cancelPopup, callbackResolvedCta=$callbackResolvedCta, callbackResolvedPopup=$callbackResolvedPopup)"
    }
}
