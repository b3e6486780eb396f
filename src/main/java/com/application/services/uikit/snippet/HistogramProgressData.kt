/*
 * Row model for a histogram progress entry: title, right text, progress data, and layout and
 * background config. The background defaults to BgConfigData.createDefault().
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class HistogramProgressData(
    val title: TextData?,
    val rightText: TextData?,
    val progressData: ProgressData2?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData.createDefault(),
) : ListItem, LayoutConfigurable, BackgroundConfigurable {
    /**
     * Falls back to the hash when title or its text is null.
     */
    val id: String
        get() = title?.text?.toString() ?: hashCode().toString()
}
