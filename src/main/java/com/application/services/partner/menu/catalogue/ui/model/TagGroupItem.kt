package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One tag group of the item editor: its title, its tag rows, whether several of them may be
 * chosen, and whether the menu config shows the group; the ids tell which item it belongs to.
 */
data class TagGroupItem(
    val title: String,
    val tags: Collection<ListItem>?,
    val isMultiSelect: Boolean?,
    val isVisible: Boolean?,
    val groupId: String?,
    val catalogueId: String?,
    val catalogueName: String?,
    val entityType: String?,
) : ListItem {
    override fun getUniqueId(): String = groupId ?: title
}
