/*
 * List item that carries texts with float weights plus layout and background config, and reports
 * layoutSectionCount as its span count through SpanConfig.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanConfig

data class HorizontalTextWithWeightData(
    private val id: String? = null,
    val textList: List<TextData> = listOf(),
    var textWeights: List<Float> = listOf(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    val layoutSectionCount: Int? = 1,
    val extraData: Any? = null,
) : ListItem, LayoutConfigurable, BackgroundConfigurable, SpanConfig {
    /**
     * Without an id, the data-class hashCode is used, built from every constructor property, so
     * changing textWeights or a config var changes this fallback id.
     */
    fun getId() = id ?: hashCode().toString()

    /**
     * Defaults to 1 but may be null.
     */
    override fun getSpanCount() = layoutSectionCount

}
