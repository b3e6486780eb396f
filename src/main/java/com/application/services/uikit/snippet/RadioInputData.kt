package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A titled group of radio options ([items]); the option whose isSelected is set starts checked.
 * The layout config lives in [configHolder], outside equals and copy.
 */
data class RadioInputData(
    val title: String?,
    val subtitle: String? = null,
    val items: List<RadioInputItem>? = null,
) : ListItem, LayoutConfigurable {

    val configHolder = ConfigHolder()

    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) {
            configHolder.layoutConfig = value
        }
}
