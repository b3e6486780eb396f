/*
 * Builds the list item for a type-2 segmented bar snippet from its parsed config.
 * buildSnippetItems turns each bar config into item data. Segments that pass SegmentValidFilter
 * are mapped by SegmentToPairMapper into weight and color pairs for SegmentedBarData. Sizes given
 * in dp are converted to pixels, and missing sizes are read from dimension resources. All item
 * data go into a single SegmentedBarSnippetType2Data, which carries this config's own margin,
 * padding, background and click action.
 */
package com.application.services.partner.ui.snippet

import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.SegmentedBarSnippetType2Data
import com.application.services.partner.ui.snippet.model.SegmentedBarSnippetType2ItemData
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.SegmentedBarData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.dpToPx
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SegmentedBarSnippetType2Config(
    @Expose @SerializedName("segment_bars") val segmentedBars: List<SegmentedBarSnippetType2ItemConfig?>? = null,
    @Expose @SerializedName("click_action") val clickAction: ClickActionData? = null,
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {
    /**
     * Always returns exactly one item, whatever the number of bars. A null bar list gives a null
     * segments field, not an empty list.
     */
    override suspend fun buildSnippetItems(
        helper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {
        // Positions are kept: a null entry in segmentedBars stays null in the result, so the
        // output has the same size as the input.
        val segmentedBarsData: List<SegmentedBarSnippetType2ItemData?>? = segmentedBars?.map {
            it?.let { config ->
                // Only non-empty segment lists produce a bar; missing dimensions fall back to default spacings
                val segmentedBarData = config.segments?.takeIf { it.isNotEmpty() }
                    ?.asSequence()
                    ?.filter(SegmentValidFilter)
                    ?.map(SegmentToPairMapper)
                    ?.toList()?.let { segmentList ->
                        SegmentedBarData(
                            segments = segmentList,
                            height = config.height?.dpToPx?.toInt()
                                ?: AppContextHolder.mContext.resources.getDimensionPixelSize(
                                    R.dimen.sushi_spacing_extra
                                ),
                            cornerRadius = config.segmentCornerRadius?.dpToPx?.toInt()
                                ?: AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                            spacing = config.spacing?.dpToPx?.toInt()
                                ?: AppContextHolder.mContext.resources.getDimensionPixelSize(
                                    R.dimen.sushi_spacing_nano
                                ),
                            layoutConfigData = helper.getDefaultLayoutConfig(),
                        )
                    }
                // The item is built even when segmentedBarData is null, so its bottom texts and
                // background still appear. Filtering runs after the emptiness check, so a bar
                // whose segments all fail validation still gets a SegmentedBarData with no
                // segments.
                SegmentedBarSnippetType2ItemData(
                    segment = segmentedBarData,
                    bottomTexts = config.bottomTexts?.mapNotNull { it?.toTextData() },
                    layoutConfigData = ZMInsetConfig.combineLayoutConfigs(config.margin, config.padding),
                    bgConfigData = config.buildBgConfig(null),
                )
            }
        }
        // Margin, padding and background here come from this config's inherited fields and are
        // separate from each bar's own.
        return listOf(
            SegmentedBarSnippetType2Data(
                segments = segmentedBarsData,
                layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding),
                bgConfigData = buildBgConfig(null),
                clickAction = clickAction,
            )
        )
    }
}
