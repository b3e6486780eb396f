/*
 * Gson reads the banner carousel payload here: an auto-scroll flag, the banners themselves, and
 * per-tab orderings as GenericBannerIdOrder entries.
 */
package com.application.services.partner.data.model.promobanner

import com.application.services.partner.data.model.BannerResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With a default on every parameter, Kotlin emits a no-argument constructor Gson can use, so a
 * missing key keeps false or null, while an explicit JSON null overwrites it.
 */
data class PromoBannersResponse(
    @Expose
    @SerializedName("autoScrollable")
    val isAutoScrollable: Boolean? = false,

    @Expose
    @SerializedName("banners")
    val genericBanners: List<BannerResponse>? = null,

    @Expose
    @SerializedName("tabRepresentation")
    val tabsRepresentation: List<GenericBannerIdOrder>? = null,
)
