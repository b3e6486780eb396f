/*
 * Gson model of a delivery-settings reply: a list of result rows plus an optional header, both
 * nullable.
 */
package com.application.services.partner.data.model.deliverysettings

import com.application.services.partner.screens.generic.model.GenericSnippetHeader
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the header from either "header" or "header_data" but writes it only under "header".
 */
data class DeliverySettingsResponse(

    @Expose
    @SerializedName("results")
    val results: List<DeliverySettingsResults>? = null,

    @Expose
    @SerializedName(value = "header",alternate = ["header_data"])
    val header: GenericSnippetHeader? = null
)
