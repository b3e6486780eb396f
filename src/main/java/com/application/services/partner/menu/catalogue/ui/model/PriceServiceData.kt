package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The services an item is sold on, keyed by service type: (display name, enabled, icon) per
 * service, with whether the rows may be edited and whether the block is expanded.
 */
data class PriceServiceData(
    val servicePrices: LinkedHashMap<String, Triple<String?, Boolean, String?>>,
    val isEditable: Boolean,
    var isExpanded: Boolean,
) : ListItem
