/*
 * Typed partial-update payloads that carry an optional id; the only subtype carries
 * positive/negative snippet data.
 */
package com.application.services.partner.ui.viewrenderers

sealed class SnippetPayload(open val id: String?) {

    data class PositiveNegativeStateChangedPayload(
        override val id: String?,
        val data: PositiveNegativeSnippetData
    ) : SnippetPayload(id)

}
