package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Item for a group of toggle buttons.
 *
 *  @param id
 *      id for group
 *
 *  @param buttons
 *      aggregated list of buttons
 *
 *  @param isSingleSelection
 *      decides the selection behaviour.
 *
 *  @param isSelectionRequired
 *      whether a selection is required.
 *
 *  @param selectedButtonData
 *      the selected button.
 */

data class ButtonToggleGroupData(
    // getter renamed on the JVM so it does not clash with getId()
    @get:JvmName("getGroupId")
    val id: String?,
    val buttons: List<ButtonData> = emptyList(),
    val isSingleSelection: Boolean = true,
    val isSelectionRequired: Boolean = true,
    var selectedButtonData: ButtonData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : ListItem, LayoutConfigurable {
    /**
     * Falls back to the data-class hash when id is null, so the row id then depends on all fields,
     * including the mutable selectedButtonData and layoutConfigData.
     */
    fun getId() = id ?: hashCode().toString()
}
