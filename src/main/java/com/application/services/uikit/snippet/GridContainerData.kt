package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Grid container; items in the list may themselves be null.
 */
data class GridContainerData(
    val id: String?,
    val listItems: List<ListItem?>?,
    val extraData: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData()
) : ListItem,
    LayoutConfigurable,
    BackgroundConfigurable {

    /** The background under the name the refund sheet sets. */
    var bgConfig: BgConfigData
        get() = bgConfigData
        set(value) {
            bgConfigData = value
        }

    // Falls back to the hash when no id is set
    override fun getUniqueId(): String = id ?: hashCode().toString()
}
