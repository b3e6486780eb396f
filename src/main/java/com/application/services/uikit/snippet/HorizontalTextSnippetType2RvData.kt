/*
 * Holds the content of one horizontal text row, which is a title, tag, right icon and optional
 * click action. It also holds mutable layout and background settings, so it can be placed in a
 * list.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * layoutConfigData and bgConfigData are overridden here in the constructor, so those members come
 * from these properties and not from the ConfigHolder and BgConfigHolder delegates.
 */
data class HorizontalTextSnippetType2RvData(
    private val id: String?,
    val title : TextData? = null,
    val tag : MxTagData? = null,
    val rightIcon: IconData? = null,
    override val clickAction: ClickAction? = null,
    override var layoutConfigData : LayoutConfigData = LayoutConfigData(),
    override var bgConfigData : BgConfigData = BgConfigData(),
): ListItem, ClickActionProvider, LayoutConfigurable by ConfigHolder() , BackgroundConfigurable by BgConfigHolder() {
    /**
     * A null or blank id falls back to the data-class hashCode, which covers every constructor
     * property. Changing the title or reassigning layoutConfigData therefore changes that fallback
     * id.
     */
    override fun getStableId(): String = id.takeIf { !it.isNullOrBlank() } ?: hashCode().toString()
}
