package com.application.services.partner.support.model.responses

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.SpacingConfigData
import com.application.services.partner.ui.viewrenderers.YoutubeVideoDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One help-centre option: its text, its type, the meta that the detail screen renders, and the
 * child options under it.
 */
@Parcelize
data class SupportOption(
    @Expose @SerializedName("option_id")
    val optionId: String? = null,
    @Expose @SerializedName("text")
    val text: SupportText? = null,
    @Expose @SerializedName("subtitle")
    val subtitle: SupportText? = null,
    @Expose @SerializedName("icon")
    val icon: String? = null,
    @Expose @SerializedName("type")
    val type: String? = null,
    @Expose @SerializedName("action")
    val action: OptionAction? = null,
    @Expose @SerializedName("meta")
    val metaData: SupportMeta? = null,
    @Expose @SerializedName("options")
    val supportOptionChild: List<SupportOption>? = null,
    @Expose @SerializedName("options_title")
    val optionsTitle: String? = null,
    @Expose @SerializedName("youtube_details")
    val youtubeDetails: YoutubeVideoDetails? = null,
    @Expose @SerializedName("reason_id")
    val reasonId: String? = null,
    @Expose @SerializedName("spacing_config")
    val spacingConfigData: SpacingConfigData? = null
) : Parcelable {
    // The detail screen reads the option's text as its title and metaData as meta.
    val title: SupportText?
        get() = text

    val meta: SupportMeta?
        get() = metaData

    val subOptions: List<SupportOption>?
        get() = supportOptionChild

    val id: String?
        get() = optionId
}
