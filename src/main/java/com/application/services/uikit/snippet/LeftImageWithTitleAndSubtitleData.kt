/*
 * Holds the data for one list row with an image, title, subtitle, action text, top tag and
 * optional arrow, plus the layout and background configs that a binder applies. It acts as a
 * ListItem identified by getUniqueId, and it exposes deeplink, clickAction, layoutConfigData and
 * bgConfigData through the interfaces it implements. The secondary constructor and the
 * zWidgetLayoutConfig and bgConfig properties let image text card code use its own names for the
 * two configs.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.DeeplinkProvider
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class LeftImageWithTitleAndSubtitleData(
    val id: String? = null,
    val image: ImageData? = null,
    val title: TextData? = null,
    val subTitle: TextData? = null,
    val actionText: TextData? = null,
    val topTag: TextData? = null,
    override val deeplink: String? = null,
    val isArrowVisible: Boolean? = false,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val clickAction: ClickAction? = null,
    val rightAction: TextData? = null,
    val extraData: Any? = null
) : ListItem,
    DeeplinkProvider,
    LayoutConfigurable,
    BackgroundConfigurable,
    ClickActionProvider {

        /**
         * A non-blank id is used as is, while a null, empty or whitespace-only id falls back to
         * the data class hashCode, which covers every primary constructor property. Because
         * layoutConfigData and bgConfigData are var, changing either one changes that fallback id.
         */
        override fun getUniqueId(): String = id?.takeIf { it.isNotBlank() } ?: hashCode().toString()

    init {
        ConfigHolder()
        BgConfigHolder()
    }

    /** A row of the image text type 1 card: its insets ([zWidgetLayoutConfig]) and background ([bgConfig]). */
    constructor(
        id: String?,
        image: ImageData?,
        title: TextData?,
        subTitle: TextData?,
        zWidgetLayoutConfig: LayoutConfigData,
        bgConfig: BgConfigData,
        clickAction: ClickAction?,
    ) : this(
        id = id,
        image = image,
        title = title,
        subTitle = subTitle,
        layoutConfigData = zWidgetLayoutConfig,
        bgConfigData = bgConfig,
        clickAction = clickAction,
    )

    /** The layout config under the name the image text cards use. */
    var zWidgetLayoutConfig: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            // This writes the primary constructor property, so the change shows through
            // layoutConfigData and, because that property is part of the data class, alters equals
            // and hashCode.
            layoutConfigData = value
        }

    /** The background config under the name the image text cards use. */
    var bgConfig: BgConfigData
        get() = bgConfigData
        set(value) {
            // As with zWidgetLayoutConfig, this writes bgConfigData, which also takes part in
            // equals and hashCode.
            bgConfigData = value
        }
}
