/*
 * Gson model for a delivery promo's date block: the date text, an extra note with its color, and a
 * numeric creation time, all nullable.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryItemDate(
    @Expose
    @SerializedName("date")
    var date: String?,
    @Expose
    @SerializedName("extra_info")
    var extraInfo: String?,
    @Expose
    @SerializedName("extra_info_color")
    var extraInfoColor: String?,
    @Expose
    @SerializedName("created_at")
    var createdAt: Long?
)
