/*
 * Carries a banner footer's colors, image, media link, text and two CTAs, parsed by Gson and made
 * Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.Parcelize

/**
 * Property names differ from JSON keys: bgColor reads BackgroundColor, bgImage reads
 * BackgroundImage.
 */
@Parcelize
data class HomeBannerFooter(

    @SerializedName("BackgroundColor")
    val bgColor: String?,

    @SerializedName("BackgroundImage")
    val bgImage: String?,

    @SerializedName("MediaURL")
    val mediaUrl: String?,

    @SerializedName("Text")
    val text: String?,

    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA?,

    @SerializedName("SecondaryCTA")
    val secondaryCTA: CTA?,
) : Parcelable
