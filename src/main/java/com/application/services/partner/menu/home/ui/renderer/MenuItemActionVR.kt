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

    /**
     * The photo rows' placeholder tile: [aspectRatio] is kept as the label (the tile's dimension
     * ratio), [layoutConfig] as the card's layout config and [layoutPosition] as its [order].
     * [isOutlined] is accepted for the callers' form.
     */
    constructor(
        title: TextData?,
        subtitle: String?,
        topIconData: IconData,
        width: Int,
        height: Int,
        aspectRatio: String?,
        layoutConfig: LayoutConfigData,
        layoutPosition: Int,
        isOutlined: Boolean,
    ) : this(title, subtitle, topIconData, width, height, label = aspectRatio, cardLayoutConfigData = layoutConfig) {
        order = layoutPosition
    }

    /** The tile's place in its row (one-based), sent back as the order of the photo to add; null when not set. */
    var order: Int? = null

    val configHolder = ConfigHolder()

    /** The card's layout config under the name the placeholder renderer reads. */
    val layoutConfig: LayoutConfigData
        get() = cardLayoutConfigData

    /** The icon above the title. */
    val icon: IconData
        get() = topIconData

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
