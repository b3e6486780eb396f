/*
 * Pairs a tag's details with whether it is currently selected.
 */
package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.partner.menu.home.network.model.TagItemDetails

data class GstTagItemData(
    val tagDetails: TagItemDetails,
    var isSelected: Boolean = false,
)
