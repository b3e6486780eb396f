/*
 * Holds one home banner card parsed from JSON by Gson, where each @SerializedName string is the
 * JSON key a property is read from. Parcelize makes it Parcelable, so a card can be put in an
 * Intent or Bundle.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so an absent key yields null. Some Kotlin names differ from their
 * keys: cardBgColor reads CardBackgroundColor and cardAction reads Action. productV2 is a var, so
 * it can be replaced after parsing.
 */
@Parcelize
data class HomeBannerData(

    @SerializedName("Header")
    val header: HomeBannerHeader?,

    @SerializedName("Body")
    val body: HomeBannerBody?,

    @SerializedName("ImageRatio")
    val imageRatio: String?,

    @SerializedName("Footer")
    val footer: HomeBannerFooter?,

    @SerializedName("ProductV2")
    var productV2: ProductV2?,

    @SerializedName("CardBackgroundImage")
    val cardBackgroundImage: String?,

    @SerializedName("CardBorderColor")
    val cardBorderColor: String?,

    @SerializedName("CardBackgroundColor")
    val cardBgColor: String?,

    @SerializedName("Action")
    val cardAction: CTAAction?,

    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA?,

    @SerializedName("TransitionAfterSeconds")
    val transitionAfterSeconds: Int? = null,

    @SerializedName("DismissIcon")
    val dismissIcon: String? = null,

    @SerializedName("DismissIconAction")
    val dismissIconAction: CTAAction? = null,

    @SerializedName("DismissIconPercentage")
    val dismissIconPercentage: ViewPercentage? = null,

    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null,

    ) : Parcelable
