/*
 * List row for one selectable choice, pairing a display title with a value, a mutable selected
 * flag and an optional insight key.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class DropdownOption(
    val id: String?,
    val title: CharSequence?,
    var selected: Boolean,
    val value: String?,
    val insightKey: String? = null,
) : ListItem {
    
    /**
     * Uses Kotlin's nullable toString, so a null title yields the text "null" rather than
     * throwing.
     */
    fun getTitle(): String {
        return title.toString()
    }

    override fun toString(): String {
        return "PromoRadioInputValueRVData(id=" + id + ", title=" + title + ", selected=" + selected + ", value=" +
            value + ", insightKey=" + insightKey + ")"
    }
}
