/*
 * Builds the flat, ordered list of list items that renders one LineGraphSnippetType3Data. The
 * optional top container comes first, followed by a themed spacer. Then each non-null entry of
 * items adds its optional top spacer, one LineGraphType3Data row and its optional bottom spacer.
 * The optional bottom container closes the list. Entries are gathered in a nullable list and nulls
 * are dropped only at the end, so no single null conversion stops the rest from being added.
 */
package com.application.services.partner.ui.snippet.model

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.viewrenderers.LineGraphType3Data
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.LineGraphData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlin.math.roundToInt

internal class LineGraphSnippetType3ItemsCoroutine(
    private val snippetData: LineGraphSnippetType3Data,
    private val curatorHelper: SnippetCuratorHelper,
    private val markdownParser: MarkdownParser,
) {

    /**
     * Colours, dimensions and screen width are read through AppContextHolder.mContext, so that
     * context must be set before this runs; each call builds a new list.
     */
    suspend fun invoke(): List<ListItem> {
        val viewResources = ArrayList<ListItem?>()

        snippetData.topContainerData?.let { topContainer ->
            viewResources.add(
                curatorHelper.getTopContainerData(
                    topContainer = topContainer,
                    markdownParser = markdownParser,
                    isLtr = false
                )
            )

            // This divider is added only when a top container exists, using colorSecondaryVariant
            // and the separator height in pixels.
            viewResources.add(
                SpaceVRModel(
                    bckColorInt = AppContextHolder.mContext.resources.getColor(
                        R.color.colorSecondaryVariant,
                        AppContextHolder.mContext.theme
                    ),
                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.separator_height)
                )
            )
        }

        // The index also counts null entries, so the neighbour lookups below use raw list
        // positions; a null entry adds nothing.
        snippetData.items?.onEachIndexed { index, data ->
            data ?: return@onEachIndexed

            // Top Space
            data.itemConfig?.topSeparator?.let {
                // Spacers come only from the item's own config, so an item with no itemConfig adds
                // no gap above or below its row.
                viewResources.add(it.toSpaceVRModel())
            }

            // Title Data
            val titleText = data.title?.value

            val titleData = data.title
                ?.toTextData(markdownParser)
                ?.apply {
                    // These paddings are dimension resource ids, not pixel values.
                    layoutConfigData.paddingTop = R.dimen.sushi_spacing_base
                    layoutConfigData.paddingBottom = R.dimen.sushi_spacing_base
                }

            // Subtitle Data
            val subTitleData = data.subtitle
                ?.toTextData(markdownParser)
                ?.apply {
                    // This replaces the text's layout config with one that aligns to the end and
                    // is a quarter of the screen wide, e.g. 270 px on a 1080 px display.
                    layoutConfigData = LayoutConfigData(
                        gravity = Gravity.END,
                        width = (AppContextHolder.mContext.resources.displayMetrics.widthPixels * 0.25f).roundToInt(),
                        paddingEnd = R.dimen.sushi_spacing_base,
                    )
                }

            // Right Sub Tag
            val rightSubTagData = data.rightSubTag
                ?.getLabelText(markdownParser)
                ?.apply {
                    layoutConfigData = LayoutConfigData().apply {
                        paddingStart = R.dimen.sushi_spacing_micro
                        paddingEnd = R.dimen.sushi_spacing_micro
                    }
                }

            // Line Graph Data
            val lineGraphData = LineGraphData(
                values = data.lineGraphData?.items?.map {
                    // A missing axis value becomes 0, so a point with no y is drawn on the
                    // baseline; with no graph items the series is empty.
                    Pair(
                        first = it.xAxis ?: 0f,
                        second = it.yAxis ?: 0f
                    )
                } ?: emptyList(),
                lineColor = data.lineGraphData
                    ?.graphConfig
                    ?.lineColor
                    ?.resolveColor()
                    ?: AppContextHolder.mContext.resources.getColor(
                        /* id = */ R.color.sushi_blue_500,
                        /* theme = */ AppContextHolder.mContext.theme
                    ),
                fillColors = data.lineGraphData
                    ?.graphConfig
                    ?.fillGradient
                    ?.map { color ->
                        color.resolveColor()
                    }
                    ?.takeIf { it.size >= 2 }
                    ?: data.lineGraphData
                        ?.graphConfig
                        ?.fillGradient
                        ?.getOrNull(0)
                        ?.let { color ->
                            val resolvedColor = color.resolveColor()
                            // This branch runs when fewer than two colours resolve: a single
                            // colour is repeated into a flat two-stop fill. An empty or absent
                            // gradient falls through to colorPrimary used twice.
                            listOf(
                                resolvedColor,
                                resolvedColor
                            )
                        }
                    ?: AppContextHolder.mContext.resources.getColor(
                        /* id = */ R.color.colorPrimary,
                        /* theme = */ AppContextHolder.mContext.theme
                    ).let { color ->
                        listOf(
                            color,
                            color,
                        )
                    },
                circleRadius = 1.5f,
                circleHoleRadius = 1.5f,
                lineWidth = 1.25f,
                startYAxisZero = true,
                layoutConfigData = LayoutConfigData().apply {
                    marginTop = R.dimen.sushi_spacing_macro
                    marginBottom = R.dimen.sushi_spacing_macro
                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.size_40)
                    // The graph is the size_40 height and one fifth of the screen wide, e.g. 216
                    // px on a 1080 px display; its margins are resource ids.
                    width = (AppContextHolder.mContext.resources.displayMetrics.widthPixels * 0.2f).roundToInt()
                }
            )

            // Subtitle Layout Config Data
            val subTitleLayoutConfigData = LayoutConfigData().apply {
                paddingStart = R.dimen.sushi_spacing_base
                paddingEnd = R.dimen.sushi_spacing_base
            }

            // Rating Snippet
            val ratingSnippet = data.ratingSnippet?.tagV2?.title?.value

            // Image Data
            val imageData = data.image
                ?.toImageData()
                ?.apply {
                    // The image gets start padding only, as a resource id; any other layout config
                    // it had is replaced.
                    layoutConfigData = LayoutConfigData(
                        paddingStart = R.dimen.sushi_spacing_base
                    )
                }

            // Before Index Item Separator
            val beforeIndexItem = snippetData
                .items
                ?.getOrNull(index - 1)

            // For the first item, getOrNull(index - 1) gives null, and a null neighbour entry also
            // counts as having no separator.
            val beforeIndexVerticalSeparator = beforeIndexItem
                ?.verticalSeparator

            // After Index Item Separator
            val afterIndexItem = snippetData
                .items
                ?.getOrNull(index + 1)

            // For the last item, getOrNull(index + 1) gives null, so no bottom line is drawn.
            val afterIndexVerticalSeparator = afterIndexItem
                ?.verticalSeparator

            // A connector line is shown only where this item and the neighbour on that side both
            // have a vertical separator. A run of such items forms one continuous line whose outer
            // ends stay open. The title text is used as the row id, so the id can be null or
            // repeat across rows.
            viewResources.add(
                LineGraphType3Data(
                    id = titleText,
                    title = titleData,
                    subtitle = subTitleData,
                    rightTagText = rightSubTagData,
                    lineGraphData = lineGraphData,
                    rating = ratingSnippet,
                    shouldShowTopLine = data.verticalSeparator != null && beforeIndexVerticalSeparator != null,
                    shouldShowBottomLine = data.verticalSeparator != null && afterIndexVerticalSeparator != null,
                    leftImage = imageData,
                    graphOffsetPercentage = 0.30f,
                    layoutConfigData = subTitleLayoutConfigData
                )
            )

            // Bottom Space
            data.itemConfig?.bottomSeparator?.let {
                viewResources.add(it.toSpaceVRModel())
            }
        }

        // Bottom Container
        snippetData.bottomContainerData?.let {
            // The bottom container's conversion is added whatever it returns; a null result is
            // removed by the final filter.
            viewResources.add(
                element = it.toTitleData(markdownParser)
            )
        }

        // Null entries are removed here, so callers get a non-null list.
        return viewResources.filterNotNull()
    }
}
