/*
 * Describes an ad-creation status notice as Gson reads it from JSON: a title with raw color
 * strings, a subtitle block, an icon, and optional buttons and confirmation reasons.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.partner.data.model.common.AdsConfirmationReason
import com.application.services.partner.data.model.common.IconFontInfo
import com.application.services.partner.data.model.common.SushiButtonConfigs
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Nothing here parses the color strings. subtitle and icon have no default, so code that builds
 * this class must pass them, and a JSON reply without those keys leaves them null. The subtitles
 * getter has no backing field, so Gson neither writes nor reads it.
 */
data class AdCreationStatusData(@Expose @SerializedName("title") val title: String? = null,
                                @Expose @SerializedName( "title_color") val titleColor: String? = null,
                                @Expose @SerializedName( "bg_color") val bgColor: String? = null,
                                @Expose @SerializedName( "stroke_color") val strokeColor: String? = null,
                                @Expose @SerializedName("subtitles") val subtitle : AdsCreationStatusDetailInfo?,
                                @Expose @SerializedName("icon") val icon : IconFontInfo?,
                                @Expose @SerializedName("status_buttons") val statusButtons : List<SushiButtonConfigs>? = null,
                                @Expose @SerializedName("ads_confirmation_reason") val confirmationReasons : List<AdsConfirmationReason>? = null
                                ) {
    /** The subtitle lists under the name the status curator reads ("subtitles"). */
    val subtitles: AdsCreationStatusDetailInfo?
        get() = subtitle
}
