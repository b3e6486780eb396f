/*
 * A list row for one item property: id, name, value text and a variant-edit flag.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ItemPropertyRvData(
    val propertyId: String?,
    val propertyName: String?,
    val propertiesValueName: String?,
    val isEditVariantEnabled: Boolean = true
) : ListItem {
    /**
     * Without an id, it falls back to the data-class hash, so rows with equal field values get
     * equal ids.
     */
    override fun getUniqueId(): String = propertyId ?: hashCode().toString()
}
