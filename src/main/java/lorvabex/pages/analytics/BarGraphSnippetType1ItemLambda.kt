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

import kotlin.jvm.internal.v

import lorvabex.pages.analytics.model.snippet.BarGraphSnippetType1Data

suspend fun barGraphSnippetType1ItemLambda(
    snippetItemData: BarGraphSnippetType1Data,
    layoutConfigData: SnippetLayoutConfigData?,
    curator: AnalyticsSnippetCurator,
): List<ListItem> {
    val parser = curator.markdownParser

    val itemList = ArrayList<ListItem>()

    snippetItemData.topContainer?.let { topContainer ->
        var leftImage = curator.snippetCuratorHelper.buildLeftImage(topContainer, parser, false)

        // A clickable right button gets its text underlined and enlarged
        val rightButton = topContainer.rightButton
        if (rightButton?.clickAction != null) {
            leftImage = leftImage.copy(
                rightText = leftImage.rightText?.let {
                    it.copy(
                        text = SpannableStringBuilder().also { ssb ->
                            val start = ssb.length
                            ssb.append(it.text)
                            // The underline covers only the appended text, from the builder's
                            // length before the append to its length after.
                            ssb.setSpan(
                                UnderlineSpan(),
                                start,
                                ssb.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                            )
                        }.let {
                            // The builder is frozen into an immutable SpannedString before being
                            // stored on the copied text.
                            SpannedString(it)
                        },
                        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                    )
                }
            )
        }
        // The left image is added whether or not the right button is clickable; only its right
        // text changes.
        itemList.add(leftImage)

        val spaceVRModel = SpaceVRModel(
            color = AppContextHolder.mContext.resources.getColor(
                R.color.colorSecondaryVariant,
                AppContextHolder.mContext.theme,
            ),
            height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
        )
        // A spacer follows the top container, so it appears only when a top container exists.
        itemList.add(spaceVRModel)
    }

    // A section count of null, zero, one or negative falls back to a single column, so the modulo
    // and column math below never divide by zero.
    val columns = layoutConfigData?.sectionCount?.takeIf { it > 1 } ?: 1

    snippetItemData.items?.forEachIndexed { index, item ->
        val contentHeader = item.title?.value
        val title1 = item.title?.parseMarkdown(parser)
        val title2 = item.subtitle1?.parseMarkdown(parser)
        val title3 = item.subtitle2?.parseMarkdown(parser)
        val title4 = item.subtitle3?.parseMarkdown(parser)

        val segments = (item.segments ?: emptyList()).map { segment ->
            val radius = AppContextHolder.getDimension(R.dimen.sushi_spacing_macro)
            BarGraphType1Data.Segment2(
                weight = segment.weight ?: 1f,
                padding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_alone),
                bgConfig = BgConfigData(
                    strokeColor = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                    bgColor = segment.color?.resolveColor() ?: AppContextHolder.getColor(R.color.sushi_blue_500),
                    radius = listOf(
                        radius, radius, radius, radius,
                        0f, 0f, 0f, 0f,
                    ),
                ),
                layoutConfig = v.o0 {
                    marginTop = R.dimen.sushi_spacing_extra
                    marginBottom = R.dimen.sushi_spacing_extra
                },
            )
        }

        // A zero aspect ratio from either source is skipped, so the layout value wins over the
        // item's, and 1 is used when neither is set or nonzero.
        val aspectRatio = layoutConfigData?.aspectRatio?.takeIf { it != 0f } ?: item.aspectRatio.takeIf { it != 0f } ?: 1f
        val barGraphType1Data = BarGraphType1Data(
            subtitleHeader = contentHeader,
            subtitle1 = title1,
            subtitle2 = title2,
            subtitle3 = title3,
            subtitle4 = title4,
            segmentList = segments,
            layoutConfig = LayoutConfigData.defaultConfig(),
            verticalSpaceAllocationPercentage = curator.snippetCuratorHelper.calculateWidth(
                aspectRatio = aspectRatio,
                numCols = columns,
                gap = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
            ),
            addRightDivider = index % columns != columns - 1,
            columnCount = columns,
        )
        itemList.add(barGraphType1Data)
    }

    // The bottom container, when present, is always the last item in the list.
    snippetItemData.bottomContainer?.let { bottomContainer ->
        itemList.add(bottomContainer.toListItem(parser))
    }

    return itemList
}
