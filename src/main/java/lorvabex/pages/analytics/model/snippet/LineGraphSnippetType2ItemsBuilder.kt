/*
 * Turns a line-graph snippet's data into a flat list of recycler items. The list can open with a
 * top container row and a thin spacer. It then holds one LineGraphType2Data per non-null entry and
 * can end with a bottom title row. The layout config's span count and aspect ratio set each
 * graph's height and section count, while SnippetCuratorHelper supplies the header, padding and
 * height values.
 */
package lorvabex.pages.analytics.model.snippet

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan

import com.application.services.partner.R
import com.application.services.partner.statistics.viewrenderer.LineGraphType2Data
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.LineGraphData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class LineGraphSnippetType2ItemsBuilder(
    private val data: LineGraphSnippetType2Data,
    private val layoutConfig: SnippetLayoutConfigData?,
    private val helper: SnippetCuratorHelper,
    private val parser: MarkdownParser?,
) {
    suspend operator fun invoke(): List<ListItem> {
        val items = arrayListOf<ListItem>()
        data.topContainerData?.let {
            var leftData = helper.getTopContainerData(it, this.parser, false)
            // The right text is restyled only when the right button has a click action; otherwise
            // the helper's header is added unchanged.
            if (it.rightButton?.clickAction != null) {
                // Clickable right text is shown underlined and in a larger size
                leftData = leftData.copy(
                    rightText = leftData.rightText?.let { rightText ->
                        val builder = SpannableStringBuilder()
                        // The builder is new, so start is zero and the underline covers the whole
                        // right text.
                        val start = builder.length
                        builder.append(rightText.text)
                        builder.setSpan(UnderlineSpan(), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        rightText.copy(
                            text = SpannedString(builder),
                            textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
                        )
                    }
                )
            }
            items.add(leftData)
            // The spacer works as a divider and is added only when a top container exists.
            items.add(
                SpaceVRModel(
                    bckColorInt = AppContextHolder.mContext.resources.getColor(
                        R.color.colorSecondaryVariant, AppContextHolder.mContext.theme
                    ),
                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    verticalMargins = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                )
            )
        }
        var noOfColumns = 1
        // A span count above one sets the number of columns; a missing span count, or one of zero
        // or one, leaves a single column. Example: spanCount 3 gives 3 columns.
        if ((layoutConfig?.spanCount ?: -1) > 1) noOfColumns = layoutConfig?.spanCount ?: 1
        // Null entries are skipped but still advance the index, so the index passed to
        // updateLayoutConfig is the entry's position in the original list.
        data.items?.forEachIndexed { index, it ->
            if (it == null) return@forEachIndexed
            val leftTitleData = it.title?.value
            val midTitleData = it.title?.toTextData(this.parser)
            // The padding is set only when the subtitle exists and its text data carries a layout
            // config.
            val bottomTitleData = it.subtitle1?.toTextData(this.parser).apply {
                this?.layoutConfigData?.paddingBottom = R.dimen.sushi_spacing_nano
            }
            val rightTitleData = it.subtitle2?.toTextData(this.parser).apply {
                this?.layoutConfigData?.paddingEnd = R.dimen.sushi_spacing_micro
            }
            val dataXYPair = arrayListOf<Pair<Float, Float>>()
            it.lineGraphData?.items?.forEach {
                // A null point or a null coordinate is plotted as 0, so a missing point becomes
                // the origin.
                dataXYPair.add(Pair<Float, Float>(it?.xAxis ?: 0.0f, it?.yAxis ?: 0.0f))
            }

            val lineColor = it.lineGraphData?.config?.lineColor?.resolveColor() ?: AppContextHolder.mContext.resources.getColor(
                R.color.sushi_blue_500, AppContextHolder.mContext.theme
            )
            val fillTypeColors = arrayListOf<Int>()
            // Null gradient entries are dropped, so the fill list may be shorter than the
            // configured list, or empty.
            it.lineGraphData?.config?.fillGradientConfig?.forEach {
                it?.let { color -> fillTypeColors.add(color.resolveColor()) }
            }

            val lineGraphData = LineGraphData(
                values = dataXYPair, lineColor = lineColor, fillColors = fillTypeColors,
                circleRadius = 1.5f, circleHoleRadius = 1.5f, lineWidth = 1.25f, startYAxisZero = true,
                layoutConfigData = null
            )

            val paddingData = helper.getDefaultLayoutConfig()
            helper.updateLayoutConfig(
                noOfColumns = noOfColumns,
                index = index,
                paddingData = paddingData
            )

            // A ratio of zero counts as unset: the layout config's ratio is used first, then the
            // item's own, then 1.0. Example: a config ratio of 0 and an item ratio of 1.5 give
            // 1.5.
            val aspectRatioFactor = layoutConfig?.aspectRatio.takeIf { ar -> ar != 0.0f } ?: it.aspectRatio.takeIf { ar -> ar != 0.0f } ?: 1.0f
            val finalData = LineGraphType2Data(
                rawId = leftTitleData,
                title = midTitleData,
                subtitle1 = bottomTitleData,
                subtitle2 = rightTitleData,
                lineGraphData = lineGraphData,
                height = SnippetCuratorHelper.getItemHeight(
                    aspectRatioFactor = aspectRatioFactor,
                    noOfColumns = noOfColumns,
                    interval = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                ),
                layoutConfigData = paddingData,
                layoutSectionCount = noOfColumns
            )
            items.add(finalData)
        }
        data.bottomContainerData?.let {
            // The bottom row is added only when a parser exists, because toTitleData needs one.
            this.parser?.let { parser -> items.add(it.toTitleData(parser)) }
        }
        return items
    }
}
