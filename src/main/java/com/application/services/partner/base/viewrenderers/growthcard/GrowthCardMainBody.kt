/*
 * Main section of a growth card: title, subtitle, image, gradient background, an optional button,
 * a tracking flag and a type number, all nullable so JSON that lacks keys still parses. Parcelize
 * writes every field here, but InfoCardData ignores its mainBody reference on parcel, so a
 * parceled card still loses this body.
 */
package com.application.services.partner.base.viewrenderers.growthcard

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.GradientConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GrowthCardMainBody(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,

    @SerializedName("image_url")
    @Expose
    val imageUrl: String?,

    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientConfig?,

    @SerializedName("button")
    @Expose
    val button: GrowthCardButton?,

    @SerializedName("should_open_tracking")
    @Expose
    val shouldOpenTracking: Boolean?=null,

    @SerializedName("type")
    @Expose
    val type: Int?=null,
) : Parcelable
