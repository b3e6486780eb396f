/*
 * Turns past order models into list item data for a RecyclerView card. buildItemSnippet builds the
 * card, with its two tags, top-right text and background, and passes the order's info list to
 * buildSnippets. buildSnippets turns each info entry into an optional top spacer, a two-text row
 * and an optional bottom spacer. All calls share one markdown parser and one tag layout config,
 * and the companion hands out one lazily created shared curator.
 */
package com.application.services.partner.order.helpers

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.data.model.order.PastOrderItemData
import com.application.services.partner.data.model.order.PastOrderLeftRightSnippetData
import com.application.services.partner.order.ui.viewrenderers.PastOrderCardRvData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlin.jvm.internal.SharedKitHelpers

class PastOrderDataCurator {
    /**
     * Created on first use and reused for every text this curator parses.
     */
    private val markdownParser by lazy { MarkdownParser() }

    /**
     * Mini padding on every side, then top and bottom narrowed to micro; each primary tag gets
     * this very object, and the secondary tag gets a copy of it.
     */
    private val layoutConfig = LayoutConfigData.Presets.createUniformPaddings(R.dimen.sushi_spacing_mini).apply {
        paddingTop = R.dimen.sushi_spacing_micro
        paddingBottom = R.dimen.sushi_spacing_micro
    }

    /**
     * Returns an empty list when infoList is null or empty; entries keep their order, and each
     * adds one to three items.
     */
    suspend fun buildSnippets(infoList: ArrayList<PastOrderLeftRightSnippetData>?): MutableList<ListItem> {
        val pastOrderInfoListRVModels = mutableListOf<ListItem>()
        infoList?.forEach { infoItem ->
            // top
            infoItem.topSeparator?.toSpaceVRModel()?.apply {
                pastOrderInfoListRVModels.add(copy(
                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                ))
            }

            // mid
            val leftTextData = infoItem.leftText?.toTextData(markdownParser)
            // A right text is dropped when its value is null or blank. Otherwise it is capped at
            // the left text's lineCount and uses its own line spacing, which defaults to 1.
            val rightTextData = infoItem.rightText?.takeIf { !it.value.isNullOrBlank() }?.let { rightText ->
                TextData(
                    text = markdownParser.parse(rightText.value, rightText.markdownParserVersion),
                    lineSpacing = Pair(1f, rightText.lineSpacing ?: 1f),
                    maxLines = infoItem.leftText?.lineCount
                )
            }
            // leave more room after the left text when a right text follows it
            leftTextData?.apply {
                // A copy is assigned, so only this row's left text gets the new end margin: alone
                // when a right text follows, femto when it does not.
                layoutConfigData = layoutConfigData.copy(
                    marginEnd = if (rightTextData != null)
                        R.dimen.sushi_spacing_alone else R.dimen.sushi_spacing_femto
                )
            }
            pastOrderInfoListRVModels.add(
                TwoTextHorizontalData(
                    leftText = leftTextData,
                    rightText = rightTextData,
                    leftTextHorizontalBias = 0f
                ).apply {
                    // The last entry gets a base top margin and every other entry gets femto. The
                    // check uses equals, so an earlier entry that equals the last one also gets
                    // the base margin.
                    layoutConfigData = LayoutConfigData(
                        marginTop = if (infoItem == infoList.last())
                            R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto
                    )
                }
            )

            // bottom
            infoItem.bottomSeparator?.toSpaceVRModel()?.apply {
                pastOrderInfoListRVModels.add(
                    copy(
                        height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    )
                )
            }
        }
        return pastOrderInfoListRVModels
    }

    /**
     * Tags and the top-right text are built even when their source is null, with markdown version
     * 1 by default; the info list is copied into an ArrayList before buildSnippets runs.
     */
    suspend fun buildItemSnippet(item: PastOrderItemData) : PastOrderCardRvData {
        val primaryTag = item.primaryTag
        val secondaryTag = item.secondaryTag
        val topRightText = item.topRightText
        val headerItemId = item.id
        val tagMargin = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        return PastOrderCardRvData(
            id = headerItemId,
            // build data
            primaryTag = TextData(
                markdownParser.parse(
                    primaryTag?.label?.value, primaryTag?.label?.markdownParserVersion ?: 1
                ),
            ).apply {
                layoutConfigData = this@PastOrderDataCurator.layoutConfig
                // Falls back to the theme's textColorPrimary when bgColor is missing or
                // resolveColor gives null.
                bgConfigData = BgConfigData(
                    bckColor = primaryTag?.bgColor?.resolveColor() ?: AppContextHolder.mContext.run {
                        resources.getColor(R.color.textColorPrimary, theme)
                    },
                    cornerRadius = R.dimen.sushi_tag_rounded_corner_radius
                )
            },
            secondaryTag = TextData(
                markdownParser.parse(
                    secondaryTag?.label?.value, secondaryTag?.label?.markdownParserVersion ?: 1
                ),
                endIconData = secondaryTag?.label?.rightIcon?.toIconData(),
            ).apply {
                // Same paddings as the primary tag, plus a micro start margin to set it apart from
                // the primary tag.
                this.layoutConfigData = this@PastOrderDataCurator.layoutConfig.copy(marginStart = R.dimen.sushi_spacing_micro)
                bgConfigData = BgConfigData(
                    bckColor = secondaryTag?.bgColor?.resolveColor()
                        ?: AppContextHolder.mContext.run {
                            resources.getColor(R.color.textColorPrimary, theme)
                        },
                    cornerRadius = R.dimen.sushi_tag_rounded_corner_radius
                )
            },
            topRightText = TextData(
                text = markdownParser.parse(
                    topRightText?.value, topRightText?.markdownParserVersion ?: 1
                ),
            ).apply { layoutConfigData = LayoutConfigData(gravity = Gravity.END) },
            titleWithIconsSnippet = item.titleWithIconsSnippet,
            infoListRvData = buildSnippets(item.infoList?.let { ArrayList(it) }),
            layoutConfigData = SharedKitHelpers.buildLayoutConfigData(LayoutConfigSpacingLambda),
            bgConfigData = BgConfigData(
                strokeColor = AppContextHolder.mContext.run {
                    // The card has a pico-wide colorSecondaryVariant stroke over a colorPrimary
                    // fill, with mini corner radius; both colors are read through the app
                    // context's theme.
                    resources.getColor(R.color.colorSecondaryVariant, theme)
                },
                bckColor = AppContextHolder.mContext.run {
                    resources.getColor(R.color.colorPrimary, theme)
                },
                strokeWidth = R.dimen.sushi_spacing_pico,
                cornerRadius = R.dimen.sushi_spacing_mini
            )
        )
    }

    companion object {
        // One shared curator (PastOrderDataCuratorProvider hands it to every factory); lazy, so created on first use.
        private val sharedInstance by lazy { PastOrderDataCurator() }

        /**
         * Static for Java callers; every call returns the same lazily created curator.
         */
        @JvmStatic
        fun getInstance(): PastOrderDataCurator = sharedInstance
    }
}
