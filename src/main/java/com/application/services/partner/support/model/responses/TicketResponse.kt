package com.application.services.partner.support.model.responses

import com.application.services.partner.data.model.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the ticket raising calls: the created ticket's id and number, or an error message, on
 * top of the status, message and dialog of [BaseResponse].
 */
class TicketResponse(
    @Expose @SerializedName("ticket_id") val ticketId: String? = null,
    @Expose @SerializedName("ticket_number") val ticketNumber: String? = null,
    @Expose @SerializedName("error_message") val errorMessage: String? = null
) : BaseResponse()
