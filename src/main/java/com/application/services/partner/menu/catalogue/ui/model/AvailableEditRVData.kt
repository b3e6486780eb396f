/*
 * Row model for a list that holds a keyed map of selection entries and two flags controlling
 * editability.
 */
package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.util.LinkedHashMap

data class AvailableEditRVData(
    val selectionMap : LinkedHashMap<String, Triple<String, Boolean, String>>,
    val isCustomizableItem : Boolean = false,
    val isAllFieldsEditable : Boolean = true
) : ListItem {
    /**
     * The ID is the data-class hash of all three constructor values, so changing any of them gives
     * a different ID.
     */
    override fun getItemId(): String {
        return hashCode().toString()
    }
}
