package com.application.services.partner.support.model.requests

import com.application.services.partner.utils.ListUtils
import com.application.services.partner.utils.PartnerSettings
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ownerMode is evaluated when each instance is built, so it captures
 * PartnerSettings.isLorvaBexModeEnabled at construction, not at send time, converted to a string.
 */
data class SupportOptionsRequest(
    @SerializedName("option_ids") @Expose val optionsIds: List<String>?,
    @SerializedName("order_id") @Expose val orderId: String? = null,
    @SerializedName("meta_data") @Expose val metaData: Map<String, Any>? = null,
    @SerializedName("owner_mode")
    @Expose
    val ownerMode: String? = ListUtils.booleanToString(PartnerSettings.isLorvaBexModeEnabled)
)
