/*
 * Gson model for one progress stat, with its current value, maximum, icon, message and highlighted
 * part, which doubles as a ListItem so it can sit in a recycler list.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.partner.data.model.common.IconFontInfo
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StatProgressInfo(
    @Expose
    @SerializedName("stat_progress_value")
    var progressValue: Int?,

    @Expose
    @SerializedName("stat_progress_max")
    var maxValue: Int?,

    @Expose
    @SerializedName("icon")
    var iconData: IconFontInfo?,

    @Expose
    @SerializedName("stat_progress_msg")
    var progressMsg: String?,

    @Expose
    @SerializedName("stat_progress_highlight_msg")
    var hightlightedMsg: String?
) : ListItem {
    /** The highlighted part of the progress message under the name the progress row reads. */
    val highlightedMsg: String?
        get() = hightlightedMsg

    override fun getItemId(): String {
        // The id is progressMsg when present, so two rows with the same message share one id. With
        // no message it falls back to the data-class hashCode, which changes if any var property
        // is later edited.
        return progressMsg?:hashCode().toString()
    }
}
