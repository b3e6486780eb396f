/*
 * Turns raw billing-screen snippet models into list items for a recycler view, and supplies the
 * view renderers that draw them. buildSnippets first offers each snippet to the inherited budget
 * curator. If that curator does not handle it, buildSnippets sends ad-details snippets to
 * getAdDetailsData and subscription packages to getAdSubscriptionPackage, and appends what they
 * return to the caller's list. Sizes, colours and the theme all come from the shared mContext, and
 * markdown text goes through the overridden markdownParser. createRenderers adds a button renderer
 * to the inherited renderer list when that list lacks one.
 */
package com.application.services.partner.ads.screens.videoads.billing

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.ads.models.snippet.AdCardSelectorItem
import com.application.services.partner.ads.models.snippet.AdDetailsSnippet
import com.application.services.partner.ads.screens.videoads.budget.VideoAdsBudgetSnippetCurator
import com.application.services.partner.ads.viewrenderers.AdsCardSelectorData
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.CarouselSnippetData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.AppContextHolder.getColor
import com.application.services.uikit.utils.AppContextHolder.getDimension
import com.application.services.uikit.utils.AppContextHolder.mContext
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Extends the budget curator, so every snippet type it handles is handled here first, and it
 * receives this class's markdownParser through its constructor.
 */
class VideoAdsBillingSnippetCurator(
    override val markdownParser: MarkdownParser,
    snippetCuratorHelper: SnippetCuratorHelper
) : VideoAdsBudgetSnippetCurator(markdownParser, snippetCuratorHelper) {

    override suspend fun buildSnippets(
        rawSnippet: Any?,
        snippetType: String?,
        snippetList: MutableList<ListItem>,
        config: SnippetLayoutConfigData?
    ): Boolean {
        // When the parent curator has already added items for this snippet, stop here so the same
        // snippet is not built twice.
        if (super.buildSnippets(rawSnippet, snippetType, snippetList, config)) {
            return true
        }

        // A snippetType matching neither branch adds nothing to the list.
        when (snippetType) {
            "ad_details" -> {
                snippetList.addAll(getAdDetailsData(rawSnippet))
            }
            "subscription_package" -> {
                snippetList.addAll(getAdSubscriptionPackage(rawSnippet))
            }
        }

        // Returns true for every type that reaches this point, including types matched by neither
        // branch.
        return true
    }

    /**
     * Builds, in order, a carousel of duration buttons, a title, one row per detail pair and an
     * optional info banner; all are returned as a new list and the caller's list is left alone.
     */
    suspend fun getAdDetailsData(rawSnippet: Any?): List<ListItem> {
        // Any other type, including null, yields an empty list.
        if (rawSnippet !is AdDetailsSnippet) {
            return mutableListOf()
        }

        val resultList: MutableList<ListItem> = mutableListOf()

        // A null durationOptions skips the carousel; an empty one still adds a carousel with no
        // buttons.
        rawSnippet.durationOptions?.let { durationOptions ->
            val optionsData: MutableList<ButtonData> = mutableListOf()

            durationOptions.forEach { option ->
                val title = nullToEmpty(option.title)
                // The selected option is drawn in blue text and every other option in the
                // secondary text colour, resolved against the current theme.
                val textColor = if (option.isSelected) {
                    R.color.sushi_blue_500
                } else {
                    R.color.textColorSecondaryVariant
                }.let { mContext.resources.getColor(it, mContext.theme) }

                // The button type follows the same selected or unselected split as the text
                // colour.
                val buttonType = if (option.isSelected) 0 else 1

                val strokeWidth = mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

                val buttonWidth = mContext.resources.getDimensionPixelSize(
                    com.application.services.partner.zmfeaturepromos.R.dimen.track_offers_filter_button_width
                )

                // Each button keeps its source option object in extraData, next to the shared
                // stroke and fixed width.
                val buttonData = ButtonData(
                    title,
                    textColor = textColor,
                    buttonType = buttonType,
                    strokeWidth = strokeWidth,
                    isEnabled = true,
                    extraData = option,
                    width = buttonWidth
                )
                // The four spacing dimensions are passed by position, and the label is centred.
                buttonData.layoutConfigData = LayoutConfigData(
                    R.dimen.sushi_spacing_extra,
                    R.dimen.spacing_normal,
                    R.dimen.sushi_spacing_mini,
                    R.dimen.sushi_spacing_mini,
                    gravity = Gravity.CENTER
                )
                optionsData.add(buttonData)
            }

            resultList.add(CarouselSnippetData(optionsData))
        }

        // One padding object is shared by the title and every detail row, with its top and bottom
        // set to the mini spacing.
        val paddingConfig = LayoutConfigData.Presets.createBasePaddings()
        paddingConfig.paddingTop = R.dimen.sushi_spacing_mini
        paddingConfig.paddingBottom = R.dimen.sushi_spacing_mini

        val titleText = TextData(
            text = nullToEmpty(rawSnippet.adDetails?.title),
            textSize = mContext.resources.getDimension(R.dimen.sushi_textsize_500),
            fontWeight = 600,
            layoutConfigData = paddingConfig
        )

        // The title is always added; when adDetails or its title is null it shows empty text.
        resultList.add(TitleData(titleText = titleText))

        mContext.resources.getColor(R.color.colorPrimary, mContext.theme).let { defaultColor ->
            rawSnippet.adDetails?.text?.let { textSnippet ->
                resultList.addAll(textSnippet.mapIndexed { index, text ->

                    // The last row gets a larger bottom padding
                    val appliedPadding = if (index == textSnippet.lastIndex) {
                        // copy gives the last row its own padding object, so the shared one keeps
                        // its mini bottom for the title and the other rows.
                        paddingConfig.copy(paddingBottom = R.dimen.sushi_spacing_base)
                    } else {
                        paddingConfig
                    }

                    // A null bgColor falls straight to colorPrimary; a present string is parsed,
                    // with colorPrimary as the fallback for parsing.
                    val bgColor = text.bgColor?.let {
                        ColorUtils.parseOrDefault(defaultColor, it)
                    } ?: defaultColor

                    // Each key becomes the row's title and each value its value text; both are
                    // parsed from markdown and share the background colour and padding.
                    TitleData(
                        titleText = TextData(
                            text = markdownParser.getHtmlSpan(nullToEmpty(text.key), 1),
                            textSize = mContext.resources.getDimension(R.dimen.sushi_textsize_200),
                            textColor = mContext.resources.getColor(R.color.textColorSecondaryVariant, mContext.theme),
                            textBGColor = bgColor,
                            fontWeight = 500,
                            layoutConfigData = appliedPadding
                        ),
                        valueText = TextData(
                            text = markdownParser.getHtmlSpan(nullToEmpty(text.value), 1),
                            textSize = mContext.resources.getDimension(R.dimen.sushi_textsize_200),
                            textBGColor = bgColor,
                            fontWeight = 500,
                            layoutConfigData = appliedPadding
                        )
                    )
                })
            }
        }

        // A null, empty or whitespace-only infoText adds no banner.
        rawSnippet.infoText?.takeUnless { it.isNullOrBlank() }?.let { infoTextRaw ->
            val infoText = markdownParser.getHtmlSpan(infoTextRaw, 1)
            val infoSnippet = TitleData(
                titleText = TextData(
                    text = infoText,
                    textSize = getDimension(R.dimen.sushi_textsize_200),
                    textColor = getColor(R.color.sushi_yellow_800),
                    layoutConfigData = LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_macro,
                        paddingBottom = R.dimen.sushi_spacing_macro,
                        paddingStart = R.dimen.sushi_spacing_macro,
                        paddingEnd = R.dimen.sushi_spacing_macro
                    )
                ).apply {
                    // The yellow background is set on the text itself here.
                    backgroundConfig = BgConfigData(
                        bgColor = getColor(R.color.sushi_yellow_100)
                    )
                },
                layoutConfigData = LayoutConfigData(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base
                )
            )
            // The same yellow background is also set on the whole snippet.
            infoSnippet.backgroundConfig = BgConfigData(
                bgColor = getColor(R.color.sushi_yellow_100)
            )
            resultList.add(infoSnippet)
        }

        return resultList
    }

    /**
     * Returns the package card followed by a spacer, or an empty list when rawSnippet is not an
     * AdCardSelectorItem.
     */
    suspend fun getAdSubscriptionPackage(rawSnippet: Any?): List<ListItem> {
        val resultList: MutableList<ListItem> = mutableListOf()

        val packageData = rawSnippet as? AdCardSelectorItem ?: return resultList

        val isSelected = packageData.isSelected

        // The cast throws if createBenefitSnippet returns anything other than AdsCardSelectorData.
        val adSelectorItem = createBenefitSnippet(packageData, isSelected, false)
                as AdsCardSelectorData

        val itemSpacing = mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

        // Rebuilds the card with all fields copied except the spacing, which is replaced by the
        // femto spacing in pixels.
        resultList.add(
            AdsCardSelectorData(
                adSelectorItem.itemId,
                adSelectorItem.isSelected,
                adSelectorItem.headerImageUrl,
                adSelectorItem.headerText,
                adSelectorItem.title,
                adSelectorItem.tag,
                adSelectorItem.infoSection,
                itemSpacing,
                adSelectorItem.extraSpacing,
                adSelectorItem.extraData,
                adSelectorItem.isExpanded
            )
        )

        // A spacer always follows the card.
        resultList.add(SpaceView())

        return resultList
    }

    /**
     * Starts from the inherited renderers and adds one ButtonVR only when none is present, so a
     * list that already has one is not given a second.
     */
    fun createRenderers(listener: ItemActionListener): ArrayList<ViewRenderer> {
        val itemsToRender: ArrayList<ViewRenderer> = createViewRenderers(listener)

        if (itemsToRender.none { it is ButtonVR }) itemsToRender.add(ButtonVR(listener))

        return itemsToRender
    }
}
