/*
 * List row data for a titled tag picker that holds the selected tags, the rows to show and whether
 * fields can be edited.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.application.services.partner.menu.catalogue.ui.model.TagsItemRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CatalogueSelectItemTagsRvData(
    val title: String,
    var selectedItemTags: List<TagsItemRVData>? = null,
    var itemTagsRvData: List<ListItem>? = null,
    val isAllFieldsEditable: Boolean = true
) : ListItem {
    /**
     * The id joins the selected tag slugs with ", ", so "veg" and "spicy" give "veg, spicy". With
     * no selection it falls back to hashCode, which in a data class covers every property,
     * including the mutable ones.
     */
    override fun getStableId(): String = (selectedItemTags?.joinToString { it.tagSlug } ?: hashCode().toString())
}
