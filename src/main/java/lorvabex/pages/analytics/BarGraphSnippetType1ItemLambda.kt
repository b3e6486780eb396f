/*
 * Builds the flat, ordered list of rows that renders a bar-graph snippet: an optional header row
 * followed by a thin colored spacer, one bar-graph item for each entry, then an optional bottom
 * title row. The layout config supplies the column count and aspect ratio, which set each bar's
 * height and which bars draw a right separator. All text goes through the curator's markdown
 * parser, and all resources are read from AppContextHolder.
 */
package lorvabex.pages.analytics

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan

import com.application.services.partner.R
import com.application.services.partner.statistics.viewrenderer.BarGraphType1Data
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

import com.application.services.partner.ui.snippet.SnippetCuratorHelper

import lorvabex.pages.analytics.model.snippet.BarGraphSnippetType1Data

suspend fun barGraphSnippetType1ItemLambda(
    snippetItemData: BarGraphSnippetType1Data,
    layoutConfigData: SnippetLayoutConfigData?,
    curator: AnalyticsSnippetCurator,
): List<ListItem> {
    val parser = curator.markdownParser

    val itemList = ArrayList<ListItem>()

    snippetItemData.topContainerData?.let { topContainer ->
        var leftImage = curator.snippetCuratorHelper.getTopContainerData(topContainer, parser, false)

        // A clickable right button gets its text underlined and enlarged
        val rightButton = topContainer.rightButton
        // A null rightButton also skips this branch. copy replaces only rightText, so every other
        // header field stays as getTopContainerData built it. A null rightText stays null.
        if (rightButton?.clickAction != null) {
            leftImage = leftImage.copy(
                rightText = leftImage.rightText?.let {
                    it.copy(
                        text = SpannableStringBuilder().also { ssb ->
                            val start = ssb.length
                            ssb.append(it.text)
                            // The builder is new, so start is 0 and the underline spans the whole
                            // appended text.
                            ssb.setSpan(
                                UnderlineSpan(),
                                start,
                                ssb.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                            )
                        }.let {
                            // The styled text is frozen into an immutable SpannedString before it
                            // is stored in the copied header.
                            SpannedString(it)
                        },
                        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                    )
                }
            )
        }
        itemList.add(leftImage)

        val spaceVRModel = SpaceVRModel(
            bckColorInt = AppContextHolder.mContext.resources.getColor(
                R.color.colorSecondaryVariant,
                AppContextHolder.mContext.theme,
            ),
            height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
        )
        // The spacer is added only together with the header row, never on its own.
        itemList.add(spaceVRModel)
    }

    // Column count is at least 1, which keeps the modulo below from dividing by zero. For example,
    // sectionCount 3 gives 3, while 0, 1, a negative value or null gives 1.
    val columns = layoutConfigData?.sectionCount?.takeIf { it > 1 } ?: 1

    snippetItemData.items?.forEachIndexed { index, item ->
        val contentHeader = item.title?.value
        // The title's raw value (contentHeader) becomes rawId, and the same title parsed by the
        // markdown parser becomes the displayed title.
        val title1 = item.title?.toTextData(parser)
        val title2 = item.subtitle1?.toTextData(parser)
        val title3 = item.subtitle2?.toTextData(parser)
        val title4 = item.subtitle3?.toTextData(parser)

        // A null segment list yields no segments, and null entries are dropped. A missing weight
        // counts as 1f, and a missing color falls back to sushi_blue_500.
        val segments = (item.segments ?: emptyList()).filterNotNull().map { segment ->
            val radius = AppContextHolder.getDimension(R.dimen.sushi_spacing_macro)
            BarGraphType1Data.Segment(
                weight = segment.weight ?: 1f,
                width = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_alone),
                bgConfigData = BgConfigData(
                    strokeColor = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                    bckColor = segment.color?.resolveColor() ?: AppContextHolder.getColor(R.color.sushi_blue_500),
                    cornerRadii = listOf(
                        radius, radius, radius, radius,
                        0f, 0f, 0f, 0f,
                    ),
                ),
                layoutConfigData = com.application.services.uikit.utils.layoutConfigData {
                    marginTop = R.dimen.sushi_spacing_extra
                    marginBottom = R.dimen.sushi_spacing_extra
                },
            )
        }

        // A nonzero layout ratio wins over the item's own ratio, with 1f as the last fallback. For
        // example, a layout ratio of 0f and an item ratio of 1.5f give 1.5f.
        val aspectRatio = layoutConfigData?.aspectRatio?.takeIf { it != 0f } ?: item.aspectRatio.takeIf { it != 0f } ?: 1f
        // With 3 columns, indices 0, 1, 3 and 4 show a right separator, while 2 and 5 do not. With
        // 1 column, index % 1 always equals 0 = columns - 1, so no bar shows one.
        val barGraphType1Data = BarGraphType1Data(
            rawId = contentHeader,
            title = title1,
            subtitle1 = title2,
            subtitle2 = title3,
            subtitle3 = title4,
            segments = segments,
            layoutConfigData = curator.snippetCuratorHelper.getDefaultLayoutConfig(),
            height = SnippetCuratorHelper.getItemHeight(
                aspectRatioFactor = aspectRatio,
                noOfColumns = columns,
                interval = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
            ),
            showRightSeparator = index % columns != columns - 1,
            layoutSectionCount = columns,
        )
        itemList.add(barGraphType1Data)
    }

    // The bottom title is appended last, so it follows every bar.
    snippetItemData.bottomContainerData?.let { bottomContainer ->
        itemList.add(bottomContainer.toTitleData(parser))
    }

    // If the header, items and bottom container are all null, the list is empty.
    return itemList
}
