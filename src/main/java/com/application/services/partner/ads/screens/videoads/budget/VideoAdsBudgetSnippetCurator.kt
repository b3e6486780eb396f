/*
 * Converts video-ads budget response items into recycler list items and registers the renderer
 * that draws the selectable plan cards. buildSnippets lets the base AdsCurator try each item
 * first, then picks a builder by the snippet type string and appends its output to the caller's
 * list. The card-selector path emits a title, a subtitle and one AdsCardSelectorData per card
 * through createBenefitSnippet. The benefits path emits a title, an image, a tappable
 * call-to-action row and a spacer. createViewRenderers must include AdsCardSelectionVR, or the
 * AdsCardSelectorData items built here would have no renderer.
 */
package com.application.services.partner.ads.screens.videoads.budget

import com.application.services.partner.R
import com.application.services.partner.ads.curator.AdsCurator
import com.application.services.partner.ads.models.snippet.AdCardSelectorItem
import com.application.services.partner.ads.models.snippet.AdCardSelectorSnippet
import com.application.services.partner.ads.models.snippet.AdsPromotionalVideoBenefitsSnippet
import com.application.services.partner.ads.viewrenderers.AdsCardSelectionVR
import com.application.services.partner.ads.viewrenderers.AdsCardSelectorData
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * The class is open, but createViewRenderers is final, so subclasses can change snippet building
 * but not the renderer set.
 */
open class VideoAdsBudgetSnippetCurator(
    override val markdownParser: MarkdownParser,
    val snippetCuratorHelper: SnippetCuratorHelper
) : AdsCurator(markdownParser, snippetCuratorHelper) {
    override suspend fun buildSnippets(
        item: Any?,
        snippetType: String?,
        list: MutableList<ListItem>,
        cachingConfigData: SnippetLayoutConfigData?
    ): Boolean {
        // The base curator gets the first chance to handle the snippet.
        if (super.buildSnippets(item, snippetType, list, cachingConfigData)) {
            // Returning here keeps this curator from adding a second copy of items the base
            // curator has already appended.
            return true
        }
        // A null snippetType returns false and adds nothing, so the caller can try another
        // curator.
        when (snippetType ?: return false) {
            "card_selector" -> {
                // If item is not an AdCardSelectorSnippet, an empty list is appended but the
                // method still returns true, so the type counts as handled.
                list.addAll(getCardSelectorDataList(item))
            }
            "ad_benefits_snippet",
            "promotional_video_benefits" -> {
                // Both type strings share one builder, and it only produces items for an
                // AdsPromotionalVideoBenefitsSnippet; any other item adds nothing yet still
                // returns true.
                list.addAll(addAdBenefitsSnippets(item))
            }
            else -> return false
        }
        return true
    }

    /**
     * Adds AdsCardSelectionVR after the base renderers, so the base set stays the same and card
     * items can still be drawn.
     */
    final override fun createViewRenderers(listener: ItemActionListener): ArrayList<ViewRenderer> {
        val r = super.createViewRenderers(listener)
        r.add(AdsCardSelectionVR(listener))
        return r
    }


    /**
     * Output order is the large title, then the secondary-colour subtitle, then one card per entry
     * in cards; a null title or subtitle becomes empty text rather than a dropped row.
     */
    suspend fun getCardSelectorDataList(item: Any?): MutableList<ListItem> {
        val list = mutableListOf<ListItem>()
        if (item !is AdCardSelectorSnippet) {
            return list
        }
        list.add(
            TitleData(
                titleData = TextData(
                    text = ListUtils2.emptyIfNull(item.title),
                    textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_500),
                    textStyle = 600
                ).apply {
                    layoutConfigData = snippetCuratorHelper.getDefaultLayoutConfig()
                }
            )
        )
        list.add(
            TitleData(
                titleData = TextData(
                    text = ListUtils2.emptyIfNull(item.subtitle),
                    textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_200),
                    textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme)
                ).apply {
                    layoutConfigData = snippetCuratorHelper.getDefaultLayoutConfig().apply {
                        // paddingTop takes a dimension resource id, not a pixel value, which puts
                        // only a small gap between the title and the subtitle.
                        paddingTop = R.dimen.sushi_spacing_femto
                    }
                }
            )
        )
        // Each card keeps its own isSelected flag and is always built enabled; when cards is null,
        // only the two title rows are returned.
        item.cards?.forEach {
            list.add(createBenefitSnippet(it, it.isSelected, true))
        }
        return list
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Tolerates a null item: the card then gets an empty title and null id, heading, subtitle,
     * option code and highlights.
     */
    suspend fun createBenefitSnippet(
        adCardSelectorItem: AdCardSelectorItem?,
        isSelected: Boolean,
        isEnabled: Boolean
    ): AdsCardSelectorData {
        // Joins the header title and subtitle with a spaced bar, e.g. title "Basic" with subtitle
        // "500 per week" gives "Basic  |  500 per week"; a blank or null subtitle leaves just
        // "Basic", with no trailing separator.
        val title = buildString {
            append(ListUtils2.emptyIfNull(adCardSelectorItem?.header?.title))
            var subtitleTwo = adCardSelectorItem?.header?.subtitle
            if (subtitleTwo.isNullOrBlank()) {
                subtitleTwo = null
            }
            subtitleTwo?.let {
                append("  |  ")
                append(it)
            }
        }
        // The id is the subscription type code as a string; it is null when the code or the item
        // is null.
        return AdsCardSelectorData(
            id = adCardSelectorItem?.subscriptionTypeCode?.toString(),
            isSelected = isSelected,
            heading = adCardSelectorItem?.header?.heading,
            title = title,
            subtitle = adCardSelectorItem?.subtitle,
            subscriptionOptionCode = adCardSelectorItem?.subscriptionOptionCode,
            highlights = adCardSelectorItem?.highlights?.map {
                // Each highlight becomes a label-and-value row with a small dot icon; when the
                // card is selected, the dot is blue and the text grey, otherwise disabled and
                // tertiary colours are used. The value is parsed as markdown with argument 1,
                // while the label is plain text.
                TitleData(
                    titleData = TextData(
                        text = ListUtils2.emptyIfNull(it.label),
                        icon = IconData(
                            null,
                            color = AppContextHolder.getColor(
                                if (isSelected) R.color.sushi_blue_200 else R.color.textColorDisabled
                            ),
                            iconTag = AppContextHolder.getString(R.string.iconfont_small_dot),
                            iconTextSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_100),
                        ),
                        textColor = AppContextHolder.getColor(
                            if (isSelected) R.color.sushi_merchant_grey_100 else R.color.textColorTertiary
                        ),
                        rightMargin = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    ),
                    valueData = TextData(
                        text = markdownParser.parse(
                            ListUtils2.emptyIfNull(it.value),
                            1
                        ),
                        textColor = AppContextHolder.mContext.resources.getColor(
                            if (isSelected) R.color.sushi_merchant_grey_100 else R.color.textColorSecondaryVariant,
                            AppContextHolder.mContext.theme
                        ),
                        textStyle = 600
                    )
                ).apply {
                    // Replaces any layout config on the highlight row with fixed paddings, given
                    // as dimension resource ids.
                    layoutConfigData = LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_mini,
                        paddingBottom = R.dimen.sushi_spacing_mini,
                        paddingStart = R.dimen.sushi_spacing_base,
                        paddingEnd = R.dimen.sushi_spacing_base,
                    )
                }
            },
            cardMarginStart = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
            subscriptionPlanOption = adCardSelectorItem,
            isEnabled = isEnabled
        ).apply {
            // The card's layout config is set after construction, which overrides whatever
            // AdsCardSelectorData sets by default.
            configHolder.layoutConfig = snippetCuratorHelper.getSnippetLayoutConfig()
        }
    }

    /**
     * Returns an empty list for any item that is not an AdsPromotionalVideoBenefitsSnippet.
     */
    private suspend fun addAdBenefitsSnippets(item: Any?): MutableList<ListItem> {
        val list = mutableListOf<ListItem>()
        if (item is AdsPromotionalVideoBenefitsSnippet) {
            list.add(
                TitleData(
                    titleData = TextData(
                        text = ListUtils2.emptyIfNull(item.title),
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                        textStyle = 600
                    ).apply {
                        layoutConfigData = snippetCuratorHelper.getDefaultLayoutConfig()
                    }
                )
            )
            // imageUrl is passed through unchanged, so a null URL still adds an image item.
            list.add(
                ImageSnippetData(
                    url = item.imageUrl
                ).apply {
                    layoutConfigData = snippetCuratorHelper.getDefaultLayoutConfig()
                }
            )

            // Call-to-action row; clickableInfo is attached so a tap can act on it, and its title
            // is empty when clickableInfo is null.
            list.add(
                TitleData(
                    titleData = TextData(
                        text = ListUtils2.emptyIfNull(item.clickableInfo?.title),
                        textStyle = 500,
                        textColor = AppContextHolder.getColor(R.color.sushi_teal_500),
                        iconData = IconData(
                            null,
                            iconTag = AppContextHolder.getString(R.string.iconfont_circle_filled_right_arrow),
                            iconTextSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_500),
                            color = AppContextHolder.getColor(R.color.sushi_teal_500)
                        )
                    ),
                    clickableInfo = item.clickableInfo
                ).apply {
                    // A light teal fill with a teal stroke marks the row as tappable, matching its
                    // teal text and arrow icon.
                    bgConfigData = BgConfigData(
                        color = AppContextHolder.getColor(R.color.sushi_teal_300),
                        strokeColor = AppContextHolder.getColor(R.color.sushi_teal_100)
                    )
                    // Starts from the snippet layout config and then overrides all four paddings
                    // with dimension resource ids.
                    this.layoutConfigData = snippetCuratorHelper.getSnippetLayoutConfig().apply {
                        paddingStart = R.dimen.sushi_spacing_base
                        paddingTop = R.dimen.sushi_spacing_macro
                        paddingEnd = R.dimen.sushi_spacing_base
                        paddingBottom = R.dimen.sushi_spacing_macro
                    }
                }
            )
            // A fixed-height spacer of the macro spacing in pixels keeps the call-to-action row
            // apart from the snippets that follow.
            list.add(
                SpaceView(
                    layoutHeight = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                )
            )
        }
        return list
    }
}
