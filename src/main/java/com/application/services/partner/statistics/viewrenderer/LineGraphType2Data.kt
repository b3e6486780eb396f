/*
 * Holds what one line-graph list row needs: optional title, two subtitles, chart data, a pixel
 * height, layout config and a span count. LineGraphType2Renderer reads it when binding, and the
 * ListItem and SpanConfig interfaces let list code place the row.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.utils.LineGraphData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanConfig

/**
 * Leaving height out reads a dimension through AppContextHolder.mContext at construction, so that
 * context must already be set.
 */
data class LineGraphType2Data(
    val rawId: String?,
    val title: TextData?,
    val subtitle1: TextData?,
    val subtitle2: TextData?,
    val lineGraphData: LineGraphData?,
    val height: Int = AppContextHolder.mContext.resources.getDimensionPixelSize(com.application.services.partner.R.dimen.size_250), // default height
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val layoutSectionCount: Int? = 1
) : ListItem, LayoutConfigurable, SpanConfig {

    companion object {}

    /**
     * With no rawId the id is the data-class hash of every constructor value, so items with equal
     * contents share an id and changing any field changes it.
     */
    fun getId(): String = rawId ?: hashCode().toString()

    override fun getSpanCount(): Int? = layoutSectionCount

    override fun toString(): String =
        "LineGraphType2Data(id=$rawId, title=$title, subtitle1=$subtitle1, subtitle2=$subtitle2, lineGraphData=$lineGraphData, height=$height, layoutConfigData=$layoutConfigData, layoutSectionCount=$layoutSectionCount)"
}
