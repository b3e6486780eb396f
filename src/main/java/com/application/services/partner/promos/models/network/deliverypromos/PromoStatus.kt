/*
 * Describes how a promo's status is shown: its raw value plus display text and colours, all as
 * strings.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only status is read-only; bgColor, statusTitle and titleColor are var and can be reassigned
 * after parsing.
 */
data class PromoStatus(
    @Expose
    @SerializedName("bg_color")
    var bgColor: String?,
    @Expose
    @SerializedName("display_value")
    var statusTitle: String?,
    @Expose
    @SerializedName("value")
    val status: String?,
    @Expose
    @SerializedName("title_color")
    var titleColor: String?
)
