/*
 * Gson-mapped payload for an action that opens videos. It holds the video list, a title, bottom
 * and secondary buttons, a top info block, an action to run on completion, and flags for
 * completion actions, seekbar interaction, page refresh and pausing. Each property is bound to its
 * JSON key through SerializedName. Expose only matters when Gson is built to exclude fields that
 * lack it.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.partner.ui.snippet.ZVideoConfig
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The top info and three of the flags have no defaults, so Kotlin callers must pass them
 * explicitly, even when passing null.
 */
data class OpenVideoAction(
    @SerializedName("bottom_button")
    @Expose val bottomButton: ZMButtonConfig? = null,

    @SerializedName("videos")
    @Expose val videos: List<ZVideoConfig>? = null,

    @SerializedName("title")
    @Expose val title: ZMTextConfig? = null,

    @SerializedName("secondary_button")
    @Expose val secondaryButtonConfig: ZMButtonConfig? = null,

    @SerializedName("on_completion_action")
    @Expose val onVideoCompleteAction: ClickActionData? = null,

    @SerializedName("top_info")
    @Expose val topVideoActionTopButtonInfo: VideoActionTopButtonInfo?,

    @SerializedName("disable_video_completion_actions")
    @Expose val disableVideoCompletionActions: Boolean?,

    @SerializedName("disable_seekbar_interaction")
    @Expose val disableSeekbarInteraction: Boolean?,

    @SerializedName("refresh_page_after_action")
    @Expose val refreshPageAfterAction: Boolean?,

    // Whether the host's own playback pauses when this video opens (key "pause_on_play": PLACEHOLDER).
    @SerializedName("pause_on_play")
    @Expose val pauseOnPlay: Boolean? = null
)
