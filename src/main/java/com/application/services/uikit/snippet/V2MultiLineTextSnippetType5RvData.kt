/*
 * Holds the title, subtitle, image, left icon and click action for a multi-line text list item.
 * Its layout and background settings live in two holders owned by the instance and are reached
 * through the overriding properties, which read and write the holders directly.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class V2MultiLineTextSnippetType5RvData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val image: ImageData? = null,
    val leftIconData: IconData? = null,
    override val clickAction: ClickAction? = null
) : ListItem, LayoutConfigurable, ClickActionProvider, BackgroundConfigurable {
    val layoutConfigHolder = ConfigHolder()
    override var layoutConfigData : LayoutConfigData
        get() = layoutConfigHolder.layoutConfig
        set(value) {
            layoutConfigHolder.layoutConfig = value
        }
    /**
     * Items that share a title text also share an id; only when the title or its text is null does
     * the hash of the constructor values serve instead.
     */
    fun getId(): String = title?.text?.toString() ?: hashCode().toString()

    /**
     * Like the layout holder, this is outside the data-class equality and copy, so copies start
     * with a new background holder.
     */
    val bgConfigHolder = BgConfigHolder()
    override var bgConfigData: BgConfigData
        get() = bgConfigHolder.config
        set(value) {
            bgConfigHolder.config = value
        }
}
