/*
 * Carries a carousel title and its child list items, with layout config kept in a body-declared
 * ConfigHolder that stays outside equals and hashCode.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class SupportCarouselData(
    val title: String?,
    val items: List<ListItem>
) : ListItem, LayoutConfigurable {

    /**
     * The id is derived from title and items, so it changes whenever either changes.
     */
    override fun getUniqueId(): String = hashCode().toString()

    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) {
            configHolder.layoutConfig = value
        }

    val configHolder = ConfigHolder()

}
