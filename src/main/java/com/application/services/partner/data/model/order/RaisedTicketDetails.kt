/*
 * Gson model for a raised support ticket, with its id, status, header text and a deeplink, all
 * nullable.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RaisedTicketDetails(
    @SerializedName("deeplink")
    @Expose
    val deeplink: String?,
    @SerializedName("header")
    @Expose
    val header: String?,
    @SerializedName("ticket_id")
    @Expose
    val ticketID: String?,
    @SerializedName("status")
    @Expose
    val status: String?
)
