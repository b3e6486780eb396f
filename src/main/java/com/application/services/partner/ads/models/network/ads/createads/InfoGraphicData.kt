/*
 * Gson model for an infographic row: a list of StylisedText2 parts read from the key text, plus an
 * icon font string. Either may be null.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.ads.viewrenderers.StylisedText2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InfoGraphicData(
    @Expose
    @SerializedName("text")
    val texts: List<StylisedText2>? = null,
    @Expose
    @SerializedName("icon_font")
    val iconFont: String? = null

)
