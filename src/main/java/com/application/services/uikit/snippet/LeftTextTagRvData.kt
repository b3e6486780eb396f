/*
 * Holds one list row's data: left text, tag, optional id, extra data and click action, and layout
 * and background configs that can be reassigned.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class LeftTextTagRvData(
    private val id: String?,
    val leftText: TextData?,
    val tag: MxTagData?,
    val extraData: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val clickAction: ClickAction? = null
) : ListItem, LayoutConfigurable, BackgroundConfigurable, ClickActionProvider {
    /**
     * Because it is declared in the body, the holder is left out of equals, hashCode, copy and
     * toString, and a copy gets a new holder.
     */
    val bgConfigHolder = BgConfigHolder()

    /**
     * With a null id the fallback is hashCode, which covers the var configs, so reassigning
     * layoutConfigData or bgConfigData changes the fallback id.
     */
    fun getId() = id ?: hashCode().toString()
}
