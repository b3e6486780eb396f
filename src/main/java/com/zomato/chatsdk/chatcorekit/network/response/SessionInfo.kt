package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/**
 * State of the current chat session as sent with most chat responses and over MQTT: its kind and
 * state, the header, the banners and CTAs the chat window shows, and the features it overrides.
 */
data class SessionInfo(
    @SerializedName("session_id") @Expose val sessionId: String?,
    @SerializedName("chat_type") @Expose val chatType: ChatType?,
    @SerializedName("state") @Expose val state: String?,
    @SerializedName("is_bot_active") @Expose val isBotActive: Boolean?,
    @SerializedName("is_error_state") @Expose val isErrorState: Boolean?,
    @SerializedName("alert") @Expose val alert: AlertData?,
    @SerializedName("header") @Expose val headerData: ChatHeaderData?,
    @SerializedName("closing_banner") @Expose val closingBanner: ClosingBannerType1Data?,
    @SerializedName("issue_resolved_cta") @Expose val issueResolvedCta: IssueResolvedCta?,
    @SerializedName("closing_cta") @Expose val closingCta: ClosingCta?,
    @SerializedName("feedback") @Expose val feedback: Feedback?,
    @SerializedName("expandable_banner") @Expose val expandableBanner: ExpandableBannerData?,
    @SerializedName("bottom_banners") @Expose val bottomBanners: List<BottomActionableBanner>?,
    @SerializedName("refresh_state") @Expose val refreshState: ChatWindowState?,
    @SerializedName("switch_participants") @Expose val switchParticipants: SwitchParticipantsData?,
    @SerializedName("features_override") @Expose val overridenConfigs: OverridenConfigs? = null
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val header: ChatHeaderData? get() = headerData

    /** An error-state session blocks the chat behind its alert (the retry screen) before any message loads. */
    val shouldShowBlockerPopup: Boolean? get() = isErrorState
}
