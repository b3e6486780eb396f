/*
 * Gson model for a promo header, holding a nullable title and a nullable PromoStatus that
 * DeliveryPromoData exposes as statusInfo.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryItemHeader(
    @Expose
    @SerializedName("title")
    var title: String?,
    @Expose
    @SerializedName("status")
    var status: PromoStatus?
)
