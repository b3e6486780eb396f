/*
 * Describes a raise-concern page parsed from JSON by Gson: a title, the list of RaiseConcernOption
 * inputs, a primary button, ticket parameters and whether attachments may be added.
 */
package com.application.services.partner.support.model

import com.application.services.partner.support.model.responses.TicketParams
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only isAttachmentAllowed has a Kotlin default (false); every other constructor argument must be
 * passed explicitly.
 */
data class WinbackRaiseConcern(
    @SerializedName("page_title")
    @Expose
    val pageTitle: String?,

    @SerializedName("options")
    @Expose
    val options: List<RaiseConcernOption>,

    @SerializedName("primary_button")
    @Expose
    val primaryButton: ZMButtonConfig?,

    @SerializedName("ticket_params")
    @Expose
    val ticketParams: TicketParams?,

    @SerializedName("is_attachment_allowed")
    @Expose
    val isAttachmentAllowed: Boolean = false
)
