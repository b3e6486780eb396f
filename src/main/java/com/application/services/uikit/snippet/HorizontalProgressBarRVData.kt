/*
 * List item describing a progress bar: the progress value, two fill colors, corner radius and
 * height, plus background and layout config.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class HorizontalProgressBarRVData (
    val progress : Float,
    val completedProgressColor: Int,
    val uncompletedProgressColor: Int,
    val progressBarCornerRadius: Int,
    val progressBarHeight: Int,
    override var bgConfigData: BgConfigData = BgConfigData.createDefault(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : ListItem, BackgroundConfigurable by BgConfigHolder(), LayoutConfigurable {
    /**
     * Derived from the data class hashCode, which covers every constructor property including both
     * config vars. Equal items therefore share an id, and reassigning a config changes it.
     */
    val id: String
        get() = hashCode().toString()
}
