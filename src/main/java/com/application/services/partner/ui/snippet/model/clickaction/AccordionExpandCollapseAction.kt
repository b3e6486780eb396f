/*
 * Carries a snippet id, its expanded state and an optional handler.
 */
package com.application.services.partner.ui.snippet.model.clickaction

data class AccordionExpandCollapseAction(
    val snippetId: String,
    val isExpanded: Boolean = false,
    val handler: AccordionHandler? = null
)
