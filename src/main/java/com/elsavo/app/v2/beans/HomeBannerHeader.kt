/*
 * Carries a banner header's background, media, CTAs and heading, parsed from JSON by Gson and made
 * Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.Parcelize

/**
 * headerBgGradient reads the BackgroundGradient list, and gradientOrientation is kept beside it as
 * a plain string. dismissableCTA is a second CTA, separate from cta.
 */
@Parcelize
data class HomeBannerHeader(

    @SerializedName("BackgroundColor")
    val bgColor: String?,
    @SerializedName("BackgroundImage")
    val bgImage: String?,
    @SerializedName("MediaURL")
    val mediaUrl: String?,
    @SerializedName("CTA")
    val cta: CTA?,
    @SerializedName("DismissableCTA")
    val dismissableCTA: CTA?,
    @SerializedName("Heading")
    val heading: BannerHeading?,
    @SerializedName("BackgroundGradient")
    val headerBgGradient: List<String>?,
    @SerializedName("GradientOrientation")
    val gradientOrientation: String?

) : Parcelable
