package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 *
 * This model is used to display "Tag Item" list rv data.
 *
 */
data class TagsItemRVData(val tagTitle: String, val tagSlug: String, var isSelected: Boolean) :
    ListItem {
    /**
     * The id leaves out isSelected, so toggling selection keeps the same id.
     */
    override fun getUniqueId(): String = tagSlug
}
