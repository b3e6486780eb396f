/*
 * Wraps an item's ItemDetails as a list row.
 */
package com.application.services.partner.menu.home.ui.model

import com.application.services.partner.menu.home.network.response.ItemDetails
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class MenuItemDescRVData(
    val itemDetails: ItemDetails?
) : ListItem {
    /**
     * The data-class hashCode depends only on itemDetails, so equal details give equal ids, and
     * null details give "0".
     */
    override fun getItemId(): String {
        return this.hashCode().toString()
    }
}
