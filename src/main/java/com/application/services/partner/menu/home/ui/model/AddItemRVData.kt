/*
 * Add-item list row for one category, with an allowed flag.
 */
package com.application.services.partner.menu.home.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class AddItemRVData(
    val currentCategory: MenuCategoryRVData,
    val isAddItemAllowed: Boolean = false
) : ListItem {

    /**
     * Data-class hash, so rows with equal fields share an id.
     */
    override fun getItemId(): String = hashCode().toString()
}
