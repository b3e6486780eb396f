/*
 * Holds the payload PromoInfoResponse carries under data; Gson matches each property to its
 * SerializedName key, so header_title fills toolbarTitle.
 */
package com.application.services.partner.promos.models.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves its property null; only popupBannerData lacks a default, so Kotlin callers
 * must pass it.
 */
data class PromoInfoData(
    @SerializedName("faq")
    @Expose
    val promoFaq: PromoFaq? = null,

    @SerializedName("view_promos")
    @Expose
    val viewPromos: ViewPromos? = null,

    @SerializedName("zomato_promos")
    @Expose
    val zomatoPromos: List<Promo>? = null,

    @SerializedName("promos_info")
    @Expose
    val promosInfo: List<PromosInfo>? = null,

    @SerializedName("header_title")
    @Expose
    var toolbarTitle: String? = null,

    @SerializedName("banner_info")
    @Expose
    val bannerInfo: BannerInfo? = null,

    @SerializedName("banner_popup")
    @Expose
    val popupBannerData: PopupBannerData?
)
