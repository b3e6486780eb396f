/*
 * Holds one block of ad statistics read from JSON: highlight stats plus optional message,
 * progress, completion and extra text with colors. It implements ListItem so it can sit in a list.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdStatSnippet (
        @Expose
        @SerializedName("stat_highlights")
        var statSnippetData : List<StatsData>?,
        @Expose
        @SerializedName("stat_info_msg")
        var statInfoMsg :String?,
        @Expose
        @SerializedName("stat_info_msg_color")
        var statInfoMsgColor :String?,
        @SerializedName("stat_progress_info")
        @Expose
        var progressInfo : StatProgressInfo?,
        @SerializedName("stat_completion_info")
        @Expose
        var statCompletionInfo : StatsCompletionInfo?,
        @Expose
        @SerializedName("extra_info")
        var extraInfo: String?,
        @SerializedName("extra_info_color")
        @Expose
        var extraInfoColor: String?,
) :ListItem {
    fun getId(): String {
        // When a message is present, the id is that text, so two snippets with the same message
        // share an id. Otherwise it falls back to the data-class hash of all seven fields, which
        // changes if any var field is reassigned.
        return statInfoMsg ?: hashCode().toString()
    }

    /** The highlight stats ("stat_highlights") under the name the curators read. */
    val statHighlights: List<StatsData>?
        get() = statSnippetData

}
