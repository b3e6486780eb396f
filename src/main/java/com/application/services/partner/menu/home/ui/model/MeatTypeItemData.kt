/*
 * Selectable meat type option with slug, label and group; selection is mutable.
 */
package com.application.services.partner.menu.home.ui.model

data class MeatTypeItemData(
    val meatSlug: String?,
    val displayString: String?,
    val group: String?,
    var isSelected: Boolean = false
)
