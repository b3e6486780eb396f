/*
 * Carries an order id under the JSON key tab_id and a nullable flag for whether an additional
 * rider is needed.
 */
package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdditionalRiderRequest(
    @Expose
    @SerializedName("tab_id")
    val orderId: String?,
    @Expose
    @SerializedName("additional_rider_needed")
    val isAdditionalRiderNeeded: Boolean?
)
