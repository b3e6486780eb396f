/*
 * Gson model for a promo banner: background and text colors, text, an optional button and an icon
 * object, each nullable with a null default.
 */
package com.application.services.partner.promos.models.network.createpromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Banner(
    @Expose
    @SerializedName("bg_color")
    val bgColor: String? = null,
    @Expose
    @SerializedName("button")
    val bannerButton: BannerButton? = null,
    @Expose
    @SerializedName("text")
    val text: String? = null,
    @Expose
    @SerializedName("icon")
    val iconUrl:IconData? = null,
    @Expose
    @SerializedName("text_color")
    val textColor: String? = null
)
