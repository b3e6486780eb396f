/*
 * Holds data for a list row with a title, a subtitle and two optional right icons. Its layout and
 * background settings are mutable and default to an empty LayoutConfigData and
 * BgConfigData.createDefault().
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TitleSubtitleTwoRightIconData(
    val title: TextData?,
    val subtitle: TextData?,
    val rightIcon1: IconData?,
    val rightIcon2: IconData?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData.createDefault()
) : ListItem, LayoutConfigurable, BackgroundConfigurable {

    /**
     * Concatenates the title and subtitle text with no separator. The string template renders a
     * null title, subtitle or text as the literal text null.
     */
    fun getCombinedText(): String {
        return "${title?.text}${subtitle?.text}"
    }

}
