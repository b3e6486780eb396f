/*
 * Holds a row of button data as a list item whose layout and background settings can be replaced
 * after creation.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class HorizontalButtonsData(
    private val id: String? = null,
    val buttons: List<ButtonData>?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
) : ListItem, LayoutConfigurable, BackgroundConfigurable {
    /**
     * With no id, the data-class hash is used instead. That hash covers the layout and background
     * config, so replacing either config changes this fallback id, and two items with equal fields
     * share an id.
     */
    fun getId() = id?:hashCode().toString()
    fun getLayoutConfig(): LayoutConfigData? {
        return layoutConfigData
    }

    fun setLayoutConfig(layoutConfig: LayoutConfigData) {
        layoutConfigData = layoutConfig
    }

    fun getBgConfig(): BgConfigData {
        return bgConfigData
    }

    fun setBgConfig(bgConfig: BgConfigData) {
        bgConfigData = bgConfig
    }

}
