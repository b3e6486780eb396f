/*
 * Describes a list item made of an optional title and bullet texts, with layout and background
 * settings that default to fresh config objects.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class BulletPointsData(
    val titleTextData: TextData?,
    val bulletPoints: List<TextData>?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
) : ListItem, LayoutConfigurable, BackgroundConfigurable {
    /**
     * Without a title, the id is the data-class hash, which covers all four constructor
     * properties, the config fields included.
     */
    fun getId() = titleTextData?.text?.toString() ?: hashCode().toString()
}
