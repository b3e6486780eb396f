/*
 * Holds one list row's data: up to three title and subtitle pairs, two separator flags, layout and
 * background configs, and an optional click action. The id property builds a key from the title
 * texts, and toString prints every constructor field.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * List row with up to three title and subtitle pairs and two separator flags;
 * rootContainerBgConfigData defaults to a plain BgConfigData (BgConfigData carries no padding).
 */
data class ConfigurableSnippetItem(
    val title1: TextData?,
    val subtitle1: TextData?,
    val title2: TextData?,
    val subtitle2: TextData?,
    val title3: TextData?,
    val subtitle3: TextData?,
    val showSeparator1: Boolean,
    val showSeparator2: Boolean,
    var rootContainerBgConfigData: BgConfigData = BgConfigData(),
    override val clickAction: ClickAction? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData()
    ): ListItem, LayoutConfigurable, ClickActionProvider, BackgroundConfigurable {
    init {
        // Holders are created on construction but not kept.
        ConfigHolder()
        BgConfigHolder()
    }

    /**
     * Joins the texts of title1, title2 and title3 in that order, with empty text for each null
     * title or text. For example, titles "A", null and "C" give "AC".
     */
    val id: String
        get() ="${title1?.text ?: ""}${title2?.text ?: ""}${title3?.text ?: ""}".let {
            // If the joined text is blank (all null, empty or whitespace), the data-class hashCode
            // is used instead, so two rows with equal fields get the same id.
            it.ifBlank { hashCode().toString() }
        }

    override fun toString(): String =
        "HorizontalTextSnippetType3RvData(title1=$title1, subTitle1=$subtitle1, title2=$title2, subTitle2=$subtitle2" +
            ", title3=$title3, subTitle3=$subtitle3, showSeparator1=$showSeparator1, showSeparator2=$showSeparator2" +
            ", rootContainerBgConfigData=$rootContainerBgConfigData, clickAction=$clickAction" +
            ", layoutConfigData=$layoutConfigData, bgConfigData=$bgConfigData)"
}
