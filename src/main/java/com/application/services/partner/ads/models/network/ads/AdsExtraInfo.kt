/*
 * Gson model for extra ad texts. Each property is read from the snake_case JSON key named beside
 * it, and a key the JSON omits leaves the property null.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsExtraInfo(
        @SerializedName("click_action") @Expose val clickActionText: String? = null,
        @SerializedName("clickable_text") @Expose val clickableText: String? = null,
        @SerializedName("title") @Expose val title: String? = null,
)
