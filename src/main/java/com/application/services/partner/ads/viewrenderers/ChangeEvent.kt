package com.application.services.partner.ads.viewrenderers

/**
 * Change event keyed by a nullable id; CheckedChange carries the new checked state.
 */
sealed class ChangeEvent(open val id: String?) {
    data class CheckedChange(
        override val id: String?,
        val isChecked: Boolean
    ) : ChangeEvent(id)
}
