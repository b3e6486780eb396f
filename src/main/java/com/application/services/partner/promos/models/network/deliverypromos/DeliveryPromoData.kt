/*
 * Gson model for one delivery promo, made of its id, header, date, info text and status buttons.
 * statusInfo reads the status straight from the header and is null when either the header or its
 * status is null.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryPromoData(
    @Expose
    @SerializedName("promo_id")
    var promoId: String?,
    @Expose
    @SerializedName("promo_header")
    var promoHeader: DeliveryItemHeader?,
    @Expose
    @SerializedName("promo_date")
    var promoDate: DeliveryItemDate?,
    @Expose
    @SerializedName("promo_info")
    var promoInfo: String?,
    @Expose
    @SerializedName("promo_status_buttons")
    var promoStatusButtons: ArrayList<StatusButtons>?
) {
    /** The promo's status, carried in its header. */
    val statusInfo: PromoStatus?
        get() = promoHeader?.status

    /**
     * The output names the class DeliveryPromosData and the id promoID, so logged text differs
     * from the declared names.
     */
    override fun toString(): String =
        "DeliveryPromosData(promoID=$promoId, deliveryItemHeader=$promoHeader, promoDate=$promoDate, " +
            "promoInfo=$promoInfo, promoStatusButtons=$promoStatusButtons)"
}
