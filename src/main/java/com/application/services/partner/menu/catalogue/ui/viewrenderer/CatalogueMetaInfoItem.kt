/*
 * Holds an optional chosen text and an optional menu meta type, together with a required position.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

data class CatalogueMetaInfoItem(
    val selectedText: String? = null,
    val selectedMenuMetaType: String? = null,
    val pos: Int
)
