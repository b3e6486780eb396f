/*
 * Holds the icon, title, value and optional info text of one stats row, keeping its layout and
 * background settings in two holder objects.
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

data class StatsDetailInfoRvData(
    val iconData: IconData,
    val title: TextData?,
    val value: TextData?,
    val infoData: TextData? = null
) : ListItem,
    LayoutConfigurable,
    BackgroundConfigurable{
    /**
     * Both holders are declared in the body, so equals, hashCode and copy ignore them, and a copy
     * gets new holders instead of these settings.
     */
    val configHolder = ConfigHolder()
    val bgConfigHolder = BgConfigHolder()
    /**
     * Reads and writes go straight to configHolder, with no backing field.
     */
    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) {
            configHolder.layoutConfig = value
        }
    override var bgConfigData: BgConfigData
        get() = bgConfigHolder.config
        set(value) {
            bgConfigHolder.config = value
        }

    /**
     * The hashCode fallback depends only on the four constructor properties.
     */
    override fun getStableId(): String
        = title?.text?.toString() ?: hashCode().toString()
}
