package com.application.services.partner.support.screens.escalation

import com.application.services.partner.support.model.responses.escalation.EscalationRaiseTicketConfig

/** The fields a ticket raised from the escalation screen starts with. */
data class TicketFieldsConfig(
    val title: String?,
    val subject: String?,
    val description: String?
)

/** The raise-ticket button's ticket fields: its issue as the title, subject and description. */
val EscalationRaiseTicketConfig.fields: TicketFieldsConfig?
    get() = textButton?.let { TicketFieldsConfig(title = it.issue, subject = it.subject, description = it.ticketDescription) }
