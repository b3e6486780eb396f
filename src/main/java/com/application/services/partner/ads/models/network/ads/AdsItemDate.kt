/*
 * Gson model that pairs a display date string with a numeric created_at value. Either one may be
 * null.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsItemDate(
    @SerializedName("date")
    @Expose
    var date: String?,
    @SerializedName("created_at")
    @Expose
    var createdAt: Long?
)
