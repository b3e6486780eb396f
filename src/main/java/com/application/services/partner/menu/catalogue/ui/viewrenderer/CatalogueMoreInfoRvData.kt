/*
 * Holds one more-info row's state: a title, serving, prep-time and portion selections that
 * listeners overwrite in place, and two edit flags.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.application.services.partner.menu.home.ui.model.PortionSizeData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CatalogueMoreInfoRvData(
    val title: String,
    var selectedServingInfo: String? = null,
    var selectedServingInfoSlug: String? = null,
    var selectedPrepTime: String? = null,
    var selectedPrepTimeSlug: String? = null,
    var selectedPortionSize: PortionSizeData? = null,
    val isAllFieldsEditable: Boolean = true,
    val isPrepTimeEditSupported: Boolean = false
) : ListItem {
    /**
     * The title alone is the row's identity, so rows with equal titles share an id.
     */
    override fun getUniqueId(): String = title
}
