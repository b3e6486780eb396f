/*
 * Flattens a MultiLineTextTableSnippetType1Data into recycler ListItems: an optional top
 * container, then per item an optional separator, a three-column weighted text row and another
 * optional separator, then an optional bottom container. When a bgConfig is given, the rows are
 * styled as one stacked card, where only the first and last rows keep outer corner radii and outer
 * margins, and inner rows collapse to femto spacing. Each text cell's horizontal padding depends
 * on which of the three texts are non-blank, so the outermost visible cells get base padding.
 * Items are appended in one pass, so output order follows input order.
 */
package com.application.services.partner.ui.snippet

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.MultiLineTextTableSnippetType1Data
import com.application.services.uikit.snippet.HorizontalTextWithWeightData
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.spans.BadgeSpan

suspend fun SnippetCurator.getTableSnippetType1Items(
    snippetData: MultiLineTextTableSnippetType1Data,
    bgConfig: BgConfigData?,
    layoutConfig: LayoutConfigData?,
): List<ListItem> {

    // The only output; every branch below appends to it, so the order of the add calls is the
    // order rows appear.
    val resultList = ArrayList<ListItem>()

    val topContainer = snippetData.topContainer
    // When present, the top container is always the first entry.
    if (topContainer != null) resultList.add(helper.buildTopContainer(topContainer, markdownParser, false))

    // Base for every text cell; the copies below override only horizontal padding and keep base
    // top and bottom padding.
    val rowLayoutConfig = layoutConfigData {
        paddingStart = R.dimen.sushi_spacing_mini
        paddingEnd = R.dimen.sushi_spacing_mini
        paddingTop = R.dimen.sushi_spacing_base
        paddingBottom = R.dimen.sushi_spacing_base
    }

    // Null entries are dropped before indexing, so index 0 and list.size - 1 name the first and
    // last real rows; a null items list skips the loop, leaving only the containers.
    val list =
        snippetData.items?.filterNotNull()?.toMutableList() ?: mutableListOf()

    // Both radii are in pixels; the outer one falls back to femto when bgConfig or its
    // cornerRadius is null.
    val innerCornerRadius = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
    val outerCornerRadius = AppContextHolder.mContext.resources.getDimension(
        bgConfig?.cornerRadius ?: R.dimen.sushi_spacing_femto)

    // For three rows, row 0 keeps layoutConfig's marginTop, row 2 keeps its marginBottom, and all
    // other vertical margins become femto; sLayoutConfig stays null when layoutConfig is null.
    list.forEachIndexed { index, data ->

        val sLayoutConfig = layoutConfig?.copy(
            marginTop = if (index == 0) layoutConfig.marginTop else R.dimen.sushi_spacing_femto,
            marginBottom = if(index == list.size - 1)
                layoutConfig.marginBottom
                else R.dimen.sushi_spacing_femto
        )

        // With one row, index 0 takes the first branch, cornerRadii is null and cornerRadius stays
        // bgConfig's. With several rows, the first gets outer top and inner bottom radii, the last
        // gets the reverse, and middle rows get null radii with femto cornerRadius. For row 1 of
        // 3, both vertical insets are minus the stroke width in pixels.
        val sBgConfig = bgConfig?.let {
            bgConfig.copy(
                bckColor = data.bgColor?.resolveColor() ?: Color.TRANSPARENT,
                cornerRadius = if (index == 0 || index == list.size - 1) bgConfig.cornerRadius else R.dimen.sushi_spacing_femto,
                cornerRadii = when {
                        (index == 0) ->
                            if (list.size > 1) listOf(
                                // top corners
                                outerCornerRadius, outerCornerRadius,
                                outerCornerRadius, outerCornerRadius,
                                // bottom corners
                                innerCornerRadius, innerCornerRadius,
                                innerCornerRadius, innerCornerRadius
                            ) else null

                        (index == list.size - 1) -> listOf(
                            // top corners
                            innerCornerRadius, innerCornerRadius,
                            innerCornerRadius, innerCornerRadius,
                            // bottom corners
                            outerCornerRadius, outerCornerRadius,
                            outerCornerRadius, outerCornerRadius
                        )

                        else -> null
                    },

                // neighbouring rows overlap by the stroke width
                insets = listOf(
                    0,
                    if (index != 0) - AppContextHolder.mContext.resources.getDimensionPixelSize(
                        bgConfig.strokeWidth ?: R.dimen.sushi_spacing_femto
                    ) else 0,
                    0,
                    if (index != list.size - 1) - AppContextHolder.mContext.resources.getDimensionPixelSize(
                        bgConfig.strokeWidth ?: R.dimen.sushi_spacing_femto
                    ) else 0
                ),
            )
        }

        // Horizontal margins follow layoutConfig so the line lines up with the card, and it reuses
        // the row's sBgConfig so it shares its colour and corners; without a bgConfig it gets
        // femto stroke and radius.
        data.config?.let {
            it.bottomSeparator?.let {
                val separator = it.toLineSeparatorData()
                resultList.add(
                    separator.copy(
                        layoutConfigData = separator.layoutConfigData.copy(
                            marginStart = layoutConfig?.marginStart ?: separator.layoutConfigData.marginStart,
                            marginEnd = layoutConfig?.marginEnd ?: separator.layoutConfigData.marginEnd
                        ),
                        bgConfig = sBgConfig ?: BgConfigData(
                            strokeWidth = R.dimen.sushi_spacing_femto,
                            cornerRadius = R.dimen.sushi_spacing_femto
                        )
                    )
                )
            }
        }

        val title = data.title
        val subtitle = data.subtitle
        val subtitle2 = data.subtitle2

        // All three flags are computed before any cell is built, because each cell's padding
        // depends on which of its neighbours are present.
        val hasTitle = title?.value.isNullOrBlank().not()
        val hasSubTitle = subtitle?.value.isNullOrBlank().not()
        val hasSubTitle2 = subtitle2?.value.isNullOrBlank().not()

        val texts = mutableListOf<TextData>()
        // The title is the leftmost cell; its end padding is base only when neither subtitle is
        // present.
        title?.let { title ->
            val data: TextData? = title.toTextData(markdownParser)
            data?.let {
                texts.add(
                    it.copy(
                        layoutConfigData = rowLayoutConfig.copy(
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingEnd = if (!hasSubTitle && !hasSubTitle2) R.dimen.sushi_spacing_base
                                else R.dimen.sushi_spacing_mini
                        )
                    )
                )
            }
        }

        // For a title and subtitle with no subtitle2, this cell gets mini start and base end
        // padding.
        subtitle?.let { title ->
            val data: TextData? = title.toTextData(markdownParser)
            data?.let {
                texts.add(
                    it.copy(
                        layoutConfigData = rowLayoutConfig.copy(
                            paddingStart = if (hasTitle) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_base,
                            paddingEnd = if (hasSubTitle2) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_base
                        )
                    )
                )
            }
        }

        subtitle2?.let { title ->
            val data: TextData? = title.toTextData(markdownParser)
            data?.let {
                // The badge decision reads the subtitle2 source's bgColor, not the converted
                // TextData.
                val hasBadge = title.bgColor != null
                val textLayoutConfig = rowLayoutConfig.copy(
                    paddingStart = if (!hasTitle && !hasSubTitle) R.dimen.sushi_spacing_base
                        else R.dimen.sushi_spacing_mini,
                    paddingEnd = R.dimen.sushi_spacing_base
                )
                // the background colour is drawn by a badge span instead of the whole text view
                val text = if (hasBadge) {
                    // The leading space stays outside the span, since start is taken after it is
                    // appended.
                    val builder = SpannableStringBuilder()
                    builder.append(" ")
                    val span = BadgeSpan(
                        it.bgColor,
                        it.textColor,
                        AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                        AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_micro)
                    )
                    val start = builder.length
                    builder.append(it.text)
                    // With INCLUSIVE_EXCLUSIVE, text later inserted at the start would join the
                    // badge and text at the end would not.
                    builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    SpannedString(builder)
                } else {
                    it.text
                }
                // bgColor is zeroed when a badge is drawn, so the colour is painted only by the
                // span and not also behind the whole cell.
                texts.add(
                    it.copy(
                        text = text,
                        bgColor = if (hasBadge) 0 else it.bgColor,
                        layoutConfigData = textLayoutConfig
                    )
                )
            }
        }

        // Weights are fixed at three columns, the first taking 0.55 of the width, whatever the
        // size of texts. The fallback background uses the item's colour for both fill and stroke,
        // transparent when it has none.
        resultList.add(
            HorizontalTextWithWeightData(
                textData = texts,
                ratioList = listOf(
                    0.55f, 0.225f, 0.225f
                ),
                layoutConfigData = sLayoutConfig ?: layoutConfigData {
                    paddingStart = R.dimen.sushi_spacing_mini
                    paddingEnd = R.dimen.sushi_spacing_mini
                },
                bgConfig = sBgConfig ?: BgConfigData(
                    bckColor = data.bgColor?.resolveColor() ?: Color.TRANSPARENT,
                    strokeColor = data.bgColor?.resolveColor() ?: Color.TRANSPARENT,
                    cornerRadius = R.dimen.sushi_spacing_femto
                )
            )
        )

        // Only the presence of topSeparator matters here; none of its fields are read, and the
        // line gets base margins above and below.
        data.config?.topSeparator?.let {
            resultList.add(
                LineSeparatorData(
                    separatorType = 7,
                    layoutConfigData = layoutConfigData {
                        marginTop = R.dimen.sushi_spacing_base
                        marginBottom = R.dimen.sushi_spacing_base
                    }
                )
            )
        }
    }

    val bottomContainerData = snippetData.bottomContainer
    // When present, the bottom container is always the last entry.
    bottomContainerData?.let {
        resultList.add(
            it.toListItem(markdownParser)
        )
    }

    return resultList
}
