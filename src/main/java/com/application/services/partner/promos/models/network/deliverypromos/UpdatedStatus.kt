/*
 * Status label a promo shows after an update: its text plus title and background colours kept as
 * strings.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatedStatus(
    @SerializedName("display_value")
    @Expose
    val displayValue: String?,
    @SerializedName("title_color")
    @Expose
    val titleColor: String?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: String?
)
