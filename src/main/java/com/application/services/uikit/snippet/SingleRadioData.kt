/*
 * List-row model for one radio option, carrying its label, selection flags, optional extra data
 * and mutable layout and payload slots.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class SingleRadioData(
    private val id: String?,
    val text: CharSequence,
    val isSelected: Boolean,
    val isSelectable: Boolean = true,
    val extraData: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var payload: Any? = null,
) : ListItem, LayoutConfigurable, HasPairs {

    /**
     * Uses the label text when no id was given, so two such options with the same text share an
     * id.
     */
    fun getId() = id ?: text.toString()


    override fun clearPayload(payload: Any?) {
        this.payload = null
    }
}
