/*
 * Holds one tag group row: its name, the set of tag rows, selection and edit flags, and group and
 * item ids.
 */
package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 *
 * This model is used to display "Tags" list rv data.
 *
 */
data class TagsRVData(
        val tagCategoryName: String?,
        val tagsSet: MutableSet<ListItem>?,
        val isMultiSelectAllowed: Boolean? = false,
        val isGroupEditable: Boolean? = false,
        val tagGroupId: String? = null,
        @get:JvmName("itemIdValue") val itemId: String? = null,
        val itemName: String? = null,
        val sourceScreen: String? = null
) :
        ListItem {
    /**
     * The id is the data-class hash, so it changes whenever tagsSet's contents change.
     */
    override fun getUniqueId(): String = this.hashCode().toString()
}
