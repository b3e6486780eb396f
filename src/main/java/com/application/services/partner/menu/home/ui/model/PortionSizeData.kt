/*
 * Pairs a portion value with a mutable type slug and display string.
 */
package com.application.services.partner.menu.home.ui.model

data class PortionSizeData(
    val value: String?,
    var typeSlug: String?,
    var displayString: String?
)
