/*
 * Gson model that pairs one styled param with a list of styled values. Either may be null when the
 * JSON omits it.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsParamValueTextInfo(
    @SerializedName("param")
    @Expose
    val param: StylisedValue? = null,
    @SerializedName("value")
    @Expose
    val value: List<StylisedValue>? = null
)
