/*
 * Describes one entry in GrowBusinessSection's sub_sections list: text, an image string, a
 * deeplink, a background colour and an optional tag label.
 */
package lorvabex.data

import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only tag uses ZMTextConfig; title and subtitle are plain strings.
 */
data class GrowBusinessSubsection(
    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("sub_title")
    @Expose
    val subtitle: String?,

    @SerializedName("image")
    @Expose
    val image: String?,

    @SerializedName("deeplink")
    @Expose
    val deeplink: String?,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorConfig?,

    @SerializedName("tag")
    @Expose
    val tag: ZMTextConfig?
)
