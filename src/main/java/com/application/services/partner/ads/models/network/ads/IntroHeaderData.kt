/*
 * Gson model holding only the background image URL read from bg_url.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IntroHeaderData(
        @SerializedName("bg_url") @Expose val bgUrl: String? = null
)
