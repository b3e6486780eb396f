/*
 * Gson model for the whole delivery promos response, holding the promo list, banners, filter
 * categories, an optional popup banner and a flag for past promos.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.application.services.partner.promos.models.network.PopupBannerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field except hasPastPromos is nullable, and only the first three are var.
 */
data class DeliveryPromosResponse(
    @Expose
    @SerializedName("delivery_promos_data")
    var deliveryPromosData: List<DeliveryPromoData>?,
    @Expose
    @SerializedName("banners")
    var banners: List<PromoBanner>?,
    @Expose
    @SerializedName("filter_data")
    var filterData: List<FilterData>?,

    @Expose
    @SerializedName("banner_popup")
    val bannerPopup: PopupBannerData?,

    @Expose
    @SerializedName("has_past_promos")
    val hasPastPromos: Boolean
) {
    /**
     * The output labels the class Data and renames filterData and bannerPopup, so logs use names
     * that differ from the properties.
     */
    override fun toString(): String =
        "Data(deliveryPromosData=$deliveryPromosData, banners=$banners, filterDataList=$filterData, " +
            "popupBannerData=$bannerPopup, hasPastPromos=$hasPastPromos)"
}
