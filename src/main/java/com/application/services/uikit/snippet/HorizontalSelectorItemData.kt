/*
 * Holds one option of a horizontal selector: text, key, selection flag and layout settings, with
 * selection changed through copies.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class HorizontalSelectorItemData(
    private val id: String?,
    val text: TextData?,
    val isSelected: Boolean,
    val key: String?,
    val extraData: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigurable {

    /**
     * With a null id, the data-class hashCode stands in, so changing any constructor field, such
     * as isSelected, changes the id.
     */
    fun getId(): String = id ?: this.hashCode().toString()

    /**
     * Returns a copy and leaves this instance unchanged.
     */
    fun withSelected(selected: Boolean): HorizontalSelectorItemData {
        return this.copy(isSelected = selected)
    }
}
