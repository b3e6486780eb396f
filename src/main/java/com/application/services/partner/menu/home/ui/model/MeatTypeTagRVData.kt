/*
 * List row grouping meat type options under a category name.
 */
package com.application.services.partner.menu.home.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class MeatTypeTagRVData(
    val categoryName: String?,
    val meatTagList: ArrayList<MeatTypeItemData>? = null
) : ListItem {
    /**
     * Falls back to the hash when the name is null.
     */
    override fun getItemId(): String = categoryName ?: hashCode().toString()
}
