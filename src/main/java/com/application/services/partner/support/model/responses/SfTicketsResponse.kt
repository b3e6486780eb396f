package com.application.services.partner.support.model.responses

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The outlet's support tickets for a date range; the support screen shows it as the ticket
 * preview row.
 */
data class SfTicketsResponse(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("tickets") val tickets: ArrayList<SFTicket>? = null
) : ListItem
