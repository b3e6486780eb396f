/*
 * Carries the payload of a promo detail reply, mapping each snake_case JSON key onto a nullable
 * Kotlin property through its SerializedName.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The header, performance, date, extra info and status buttons parse into other types in this
 * package; a key missing from the JSON leaves its property null.
 */
data class PromoDetailData(
    @Expose
    @SerializedName("promo_id")
    val promoID: String?,
    @Expose
    @SerializedName("promo_header")
    val deliveryItemHeader: DeliveryItemHeader?,
    @Expose
    @SerializedName("promo_performance")
    val deliveryItemPerformance: DeliveryItemPerformance?,
    @Expose
    @SerializedName("promo_id_data")
    val idData: String?,
    @Expose
    @SerializedName("res_name")
    val resName: String?,
    @Expose
    @SerializedName("promo_date")
    val promoDate: DeliveryItemDate?,
    @Expose
    @SerializedName("promo_info")
    val promoInfo: String?,
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("promo_extra_info")
    val promoExtraInfo: List<PromoExtraInfo>?,
    @Expose
    @SerializedName("promo_status_buttons")
    val promoStatusButtons: List<StatusButtons>?
)
