/*
 * Gson model for one extra-info entry, holding a value keyed by paramName plus an action and its
 * actionText. All are nullable and default to null.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoExtraInfoItem(
    @Expose
    @SerializedName("action")
    val action: String? = null,
    @Expose
    @SerializedName("actionText")
    val actionText: String? = null,
    @Expose
    @SerializedName("paramName")
    val paramName: String? = null,
    @Expose
    @SerializedName("value")
    val value: String? = null
)
