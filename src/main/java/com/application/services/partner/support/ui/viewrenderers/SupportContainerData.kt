/*
 * A list item holding a titled group of child items and an expandMultiple flag. Its layout config
 * lives in its own ConfigHolder, and its stable id comes from the title.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class SupportContainerData(
    val title: String?,
    val items: List<ListItem>?,
    val expandMultiple: Boolean = false,
): ListItem, LayoutConfigurable {

    /**
     * Declared in the body, so it is left out of equals, hashCode and toString, and copy() starts
     * with a fresh holder.
     */
    val configHolder = ConfigHolder()

    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) {
            configHolder.layoutConfig = value
        }

    override fun getStableId() = ListUtils.nullToEmpty(title)
}
