package com.application.services.partner.support.model.responses

import com.application.services.partner.data.model.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the ticket detail calls: the ticket with its conversation, the help widget shown under
 * it and the reopen settings, on top of the status and message of [BaseResponse].
 */
class SFTicketDetailsResponse(
    @Expose @SerializedName("ticket") val ticket: SFTicket? = null,
    @Expose @SerializedName("widget") val widget: SupportWidget? = null,
    @Expose @SerializedName("support_details") val supportDetails: ReopenTicketConfig? = null
) : BaseResponse()
