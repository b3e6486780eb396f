/*
 * Pairs the selected meat-type tags, which may be null, with the list position they belong to.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.application.services.partner.menu.home.ui.model.MeatTypeItemData

data class MeatTypeSelection(
    val selectedItemTags: List<MeatTypeItemData>? = null,
    val pos: Int
)
