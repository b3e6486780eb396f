/*
 * Holds the tag list rows and the selected tags for one position; both lists default to null, but
 * the position is required.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.menu.catalogue.ui.model.TagsItemRVData

data class CatalogueItemTagSelection(
    val itemTagsRvData: List<ListItem>? = null,
    val selectedItemTags: List<TagsItemRVData>? = null,
    val pos: Int,
)
