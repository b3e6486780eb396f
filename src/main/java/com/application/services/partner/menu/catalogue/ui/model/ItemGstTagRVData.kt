/*
 * Row model for a list that shows a titled group of tax tags, with edit permission and error or
 * info messages.
 */
package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ItemGstTagRVData(
    val title: String?,
    val tags: List<GstTagItemData>?,
    val isEditAllowed: Boolean = false,
    var errorMsg: String? = null,
    val editInfoMsg: String? = null,
    val isResGstRegistered: Boolean = false, // whether the restaurant is gst registered
) : ListItem {
    /**
     * A null title gives the ID "null", and rows with the same title share an ID.
     */
    override fun getItemId(): String {
        return title.toString()
    }
}
