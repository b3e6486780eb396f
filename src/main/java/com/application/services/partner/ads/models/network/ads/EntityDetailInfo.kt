/*
 * Gson model for a name and value pair, where the JSON key param_name fills paramKey.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EntityDetailInfo(
        @SerializedName("param_name") @Expose val paramKey: String? = null,
        @SerializedName("value") @Expose val value: String? = null
)
