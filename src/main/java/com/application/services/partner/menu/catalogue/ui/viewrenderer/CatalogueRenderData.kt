package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One variant-group row of the customisations list: the property's name and its values joined
 * into one line. A new property has no id yet and is matched through tempReferenceId.
 */
data class CatalogueRenderData(
    var id: String? = null,
    var tempReferenceId: String? = null,
    var property: String? = null,
    var propertyValueList: String? = null,
    var isDeleteEnabled: Boolean = true,
) : ListItem {
    override fun getUniqueId(): String = id ?: tempReferenceId ?: property.orEmpty()
}
