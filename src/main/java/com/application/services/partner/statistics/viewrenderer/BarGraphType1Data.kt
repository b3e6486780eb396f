/*
 * A list item describing a bar graph card: a title, three subtitles and a list of weighted
 * segments, plus the card height, a right separator flag, layout config and a span count. The
 * default height and default segment width are read from dimension resources when the object is
 * built, so AppContextHolder.mContext must be set first.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanConfig

data class BarGraphType1Data(
    private val rawId: String?,
    val title: TextData?,
    val subtitle1: TextData?,
    val subtitle2: TextData?,
    val subtitle3: TextData?,
    val segments: List<Segment>,
    val height: Int = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.size_250),
    val showRightSeparator: Boolean = false,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val layoutSectionCount: Int? = 1
) : ListItem,
    LayoutConfigurable,
    SpanConfig {

    /**
     * With no raw id, the id is the data class hash of all constructor values, so it changes
     * whenever any of them, including the mutable layoutConfigData, differs.
     */
    val id: String
        get() = rawId ?: hashCode().toString()

    /**
     * A null layoutSectionCount is passed through unchanged; the default is 1.
     */
    override fun getSpanCount(): Int? =
        layoutSectionCount

    // The raw id is reported under the name "id".
    override fun toString(): String {
        return "BarGraphType1Data(id=$rawId, title=$title, subtitle1=$subtitle1, subtitle2=$subtitle2, " +
            "subtitle3=$subtitle3, segments=$segments, height=$height, showRightSeparator=$showRightSeparator, " +
            "layoutConfigData=$layoutConfigData, layoutSectionCount=$layoutSectionCount)"
    }

    companion object;

    /**
     * Weight is the fraction of the container's usable height that the bar takes when drawn, so
     * 0.5 gives half.
     */
    data class Segment(
        val weight: Float,
        val width: Int = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
        override var bgConfigData: BgConfigData = BgConfigData(),
        override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    ) : BackgroundConfigurable, LayoutConfigurable
}
