/*
 * Holds the fields of one customer page as parsed by Gson, with each snake_case JSON key mapped to
 * a camelCase property. Styled text arrives either as a single StyledText or as a list, and the
 * two ActionButton fields carry the positive and negative options.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.data.model.StyledText
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters are nullable and default to null, so a missing key leaves its property null and
 * callers must check each one. descriptionList comes from "description_bottom_v2" and sits beside
 * descriptionBottom, which comes from "description_bottom"; a payload may fill either or both.
 */
data class CustomerExpDetails(
    @SerializedName("page_title")
    @Expose
    val pageTitle: String? = null,

    @SerializedName("desc_header_text")
    @Expose
    val descHeaderText: String? = null,

    @SerializedName("banner")
    @Expose
    val bannerUrl: String? = null,

    @SerializedName("banner_video")
    @Expose
    val bannerVideoUrl: String? = null,

    @SerializedName("description_header_premium")
    @Expose
    val descriptionHeaderPremium: List<StyledText>? = null,

    @SerializedName("description_header_normal")
    @Expose
    val descriptionHeaderNormal: List<StyledText>? = null,

    @SerializedName("description_bottom_v2")
    @Expose
    val descriptionList: List<StyledText>? = null,

    @SerializedName("description_bottom")
    @Expose
    val descriptionBottom: StyledText? = null,

    @SerializedName("description_note")
    @Expose
    val note: StyledText? = null,

    @SerializedName("option_positive")
    @Expose
    val actionButtonPositive: ActionButton? = null,

    @SerializedName("option_negative")
    @Expose
    val actionButtonNegative: ActionButton? = null,

    @SerializedName("bottom_banner_url")
    @Expose
    val bottomBannerUrl: String? = null,

    @SerializedName("bottom_banner_deeplink")
    @Expose
    val bottomBannerDeeplink: String? = null
)
