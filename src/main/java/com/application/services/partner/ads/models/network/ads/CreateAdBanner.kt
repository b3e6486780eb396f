/*
 * Describes a create-ad banner with an image, title, subtitle, background colour and two calls to
 * action. Each call to action is a label paired with a deeplink string, mapped from JSON keys by
 * Gson.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each Cta text and deeplink pair is read field by field, so either half may be null while the
 * other is set.
 */
data class CreateAdBanner(
    @SerializedName("banner_image_url")
    @Expose
    val imageUrl: String?,

    @SerializedName("banner_title")
    @Expose
    val bannerTitle: String?,

    @SerializedName("banner_sub_title")
    @Expose
    val bannerSubTitle: String?,

    @SerializedName("cta_first_text")
    @Expose
    val CtaFirstText: String?,

    @SerializedName("cta_first_deeplink")
    @Expose
    val CtaFirstDeepLink: String?,
    @SerializedName("cta_second_text")
    @Expose
    val CtaSecondText: String?,
    @SerializedName("cta_second_deeplink")
    @Expose
    val CtaSecondDeepLink: String?,

    @SerializedName("banner_background_color")
    @Expose
    val bgColor: String?,
)
