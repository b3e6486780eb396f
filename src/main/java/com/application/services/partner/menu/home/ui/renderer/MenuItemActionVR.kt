package com.application.services.partner.menu.home.ui.renderer

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * width and height default to -2, which equals ViewGroup.LayoutParams.WRAP_CONTENT.
 */
class MenuItemActionVR(
    val title: TextData?,
    val subtitle: String? = null,
    val topIconData: IconData,
    val width: Int = -2,
    val height: Int = -2,
    val label: String? = null,
    val cardLayoutConfigData: LayoutConfigData = LayoutConfigData(),
    val payload: Any? = null,
    val clickable: Boolean = true,
) : ListItem, LayoutConfigurable {

    val configHolder = ConfigHolder()

    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(layoutConfig) {
            configHolder.layoutConfig = layoutConfig
        }

    /**
     * Items with equal title text share a stable id. Without title text, the id comes from this
     * instance's hashCode.
     */
    override fun getStableId(): String = title?.text?.toString()
        ?: hashCode().toString()
}
