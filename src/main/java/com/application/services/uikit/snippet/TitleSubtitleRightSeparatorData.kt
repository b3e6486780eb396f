/*
 * Model for a list row with a title, subtitle, end title, start icon and a separator bias
 * defaulting to 0.7, plus layout and background config and a separate holder for each, created per
 * instance.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TitleSubtitleRightSeparatorData(
    val title: TextData?,
    val subTitle: TextData?,
    val endTitle: TextData?,
    val startIconData: IconData?,
    val separatorBias: Float = 0.7f,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData()
) : ListItem, LayoutConfigurable ,BackgroundConfigurable{

    val configHolder: ConfigHolder = ConfigHolder()

    val bgConfigHolder: BgConfigHolder = BgConfigHolder()

    /**
     * Concatenates the title, end title and subtitle text. For example, title "A", endTitle null
     * and subtitle "B" gives "AnullB", since null text interpolates as "null". With no title text,
     * or a blank result, the data-class hashCode, built from constructor properties only, is used
     * instead.
     */
    fun getId(): String =
        (title?.text?.toString()?.let {
            it + "${endTitle?.text}" + "${subTitle?.text}"
        }?.takeIf {
            it.isNotBlank()
        } ?: hashCode().toString())

}
