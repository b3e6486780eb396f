package com.application.services.partner.ads.models.network.ads

import com.application.services.partner.data.model.common.IconFontInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for a finished stat. The colors are kept as raw strings, and every field may be null.
 */
data class StatsCompletionInfo(
    @Expose
    @SerializedName("title_color")
    var titleColor: String?,

    @Expose
    @SerializedName("stroke_color")
    var strokeColor: String?,

    @Expose
    @SerializedName("bg_color")
    var bgColor: String?,
    @Expose
    @SerializedName("stat_completion_msg")
    var progressMsg: String?,

    @Expose
    @SerializedName("icon")
    var iconFontData: IconFontInfo?,

    @Expose
    @SerializedName("stat_completion_highlight_msg")
    var hightlightedMsg: String?,
) {
    /** The completion message ("stat_completion_msg") under the name the curators read. */
    val completionMsg: String?
        get() = progressMsg

    /** The highlighted part of the completion message under the name the curators read. */
    val highlightedMsg: String?
        get() = hightlightedMsg
}
