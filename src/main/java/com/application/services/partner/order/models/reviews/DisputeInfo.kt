/*
 * Holds the display data for a dispute: a list of ZMTextConfig lines, whose entries may themselves
 * be null, and a ZMBgConfig background, both read from JSON by Gson.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DisputeInfo(

    @SerializedName("dispute_details")
    @Expose
    val disputeDetails: List<ZMTextConfig?>? = null,

    @SerializedName("background")
    @Expose
    val background: ZMBgConfig? = null
)
