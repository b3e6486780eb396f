/*
 * Holds a list of items as one carousel entry. Its id comes from the items' hash, and its layout
 * config is stored in a ConfigHolder.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CarouselSnippetData(
    val items: List<ListItem>,
) : ListItem,
    LayoutConfigurable {

    override fun getUniqueId(): String
        {
            return items.hashCode().toString()
        }

    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(config) { this.configHolder.layoutConfig = config
        }

    /**
     * This is declared in the body, so it is outside the data class's equals, hashCode and copy,
     * and a copy gets a fresh holder.
     */
    val configHolder : ConfigHolder = ConfigHolder()
}
