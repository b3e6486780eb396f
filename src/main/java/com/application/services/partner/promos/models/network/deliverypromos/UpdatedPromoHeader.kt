package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Wraps only the status of the promo header; an absent "status" key leaves updatedStatus null.
 */
data class UpdatedPromoHeader(
    @SerializedName("status")
    @Expose
    val updatedStatus: UpdatedStatus?
) {
    /** The updated status under the name the detail page's update observer reads. */
    val status: UpdatedStatus?
        get() = updatedStatus
}
