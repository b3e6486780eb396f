/*
 * Turns raw snippet payloads, keyed by a snippet type string, into recycler list items for offer
 * and growth screens. curateSnippet first gives the superclass a chance to handle the type. It
 * then picks a branch by type, casts the payload, adjusts its layout and appends one or more items
 * to the caller's finalList in order. The radio-selection, image-text and growth-card branches
 * delegate to the builder methods below, and the radio builder calls back into curateSnippets for
 * nested content. The view-renderer overrides register renderers for the item types these branches
 * emit, and the companion holds layout, spannable and spacer helpers that the branches share.
 */
package com.application.services.partner.base

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.base.viewrenderers.growthcard.GrowthCardData
import com.application.services.partner.base.viewrenderers.growthcard.GrowthCardViewRenderer
import com.application.services.partner.offer.model.snippet.CustomOfferPreviewConfig
import com.application.services.partner.offer.model.snippet.DateFormElementData
import com.application.services.partner.offer.model.snippet.FormElementMenuItemSelectorConfig
import com.application.services.partner.offer.model.snippet.FormElementRadioSelectionData
import com.application.services.partner.offer.model.snippet.KeyValueText
import com.application.services.partner.offer.model.snippet.OfferConstructData
import com.application.services.partner.offer.model.snippet.OfferDetailsModel
import com.application.services.partner.offer.model.snippet.OfferSegmentInputData
import com.application.services.partner.offer.viewrenderer.CustomOfferPreviewData
import com.application.services.partner.offer.viewrenderer.CustomOfferPreviewVR
import com.application.services.partner.offer.viewrenderer.OfferBannerData
import com.application.services.partner.offer.viewrenderer.OfferBannerVR
import com.application.services.partner.offer.viewrenderer.OfferCardData
import com.application.services.partner.offer.viewrenderer.OfferCardRenderer
import com.application.services.partner.offer.viewrenderer.OfferConstructRenderer
import com.application.services.partner.offer.viewrenderer.OfferDateSelectionData
import com.application.services.partner.offer.viewrenderer.OfferDateSelectionRenderer
import com.application.services.partner.offer.viewrenderer.OfferDetailsData
import com.application.services.partner.offer.viewrenderer.OfferDetailsVR
import com.application.services.partner.offer.viewrenderer.OfferGridVR
import com.application.services.partner.offer.viewrenderer.OfferInsightData
import com.application.services.partner.offer.viewrenderer.OfferInsightVR
import com.application.services.partner.offer.viewrenderer.OfferSegmentInputRenderer
import com.application.services.partner.offer.viewrenderer.OfferTncData
import com.application.services.partner.offer.viewrenderer.OfferTncRenderer
import com.application.services.partner.promos.viewrenderers.RadioChoiceRVData
import com.application.services.partner.promos.viewrenderers.RadioChoiceVR
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.ImageTextSnippetType1Model
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.utils.ListUtils2.clearTimeOfDay
import com.application.services.partner.utils.AppUtils2.createDateFormat
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.ListUtils2.nonNullString as nonNullText
import com.application.services.partner.utils.parseDateOrNull
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.LeftImageWithTitleAndSubtitleData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.PosterStringModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.play.core.splitinstall.l0
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Base [SnippetCurator] for offer and growth snippets.
 */
open class GrowthSnippetCurator(
    override val markdownParser: MarkdownParser, protected val snippetCuratorHelper: SnippetCuratorHelper
) : SnippetCurator(markdownParser, snippetCuratorHelper) {

    /**
     * Created once per curator and shared by both date parses in the date_form_element branch, so
     * every start and end date string is read with the same pattern.
     */
    val dateFormat: SimpleDateFormat = createDateFormat()

    /**
     * Returns true when the type is recognised and false only for unknown types. A recognised type
     * whose payload fails the cast still returns true, even though nothing is appended.
     */
    override suspend fun curateSnippet(
        snippetData: Any?, snippetType: String?, finalList: MutableList<ListItem>, layoutConfigData: SnippetLayoutConfigData?
    ): Boolean {
        // The superclass runs first, so a type it handles never reaches the branches below, even
        // if a branch here matches the same string.
        if (super.curateSnippet(snippetData, snippetType, finalList, layoutConfigData)) {
            return true
        }
        when (snippetType) {
            "terms", "tnc_tile" -> {
                (snippetData as? OfferTncData)?.apply {
                    // Terms tiles always start collapsed. A server-supplied checked state is kept,
                    // and only a null one defaults to checked.
                    isCollapsed = true
                    isChecked = isChecked ?: true

                    this.layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_micro, marginBottom = R.dimen.sushi_spacing_base)
                    finalList.add(this)
                }
            }

            "date_form_element" -> {
                (snippetData as? DateFormElementData)?.apply {
                    // Today is truncated to the start of the day so that the comparison with
                    // parsed dates below is by day only; without this, a start date of today would
                    // compare as earlier than now and be replaced.
                    val todaysDate = Calendar.getInstance().apply {
                        clearTimeOfDay(this)
                    }
                    // A start date before today falls back to today
                    val startCalendar = startDate
                        ?.takeIf { it.isNotBlank() }
                        ?.let {
                            // A blank string, or a parse that yields null, drops the chain to
                            // null, so the start also falls back to today in those cases.
                            parseDateOrNull(it, this@GrowthSnippetCurator.dateFormat)
                        }
                        ?.let { date ->
                            Calendar.getInstance().apply {
                                time = date
                                clearTimeOfDay(this)
                            }
                        }
                        ?.takeIf { it >= todaysDate }
                        ?: todaysDate
                    // The end date goes through the same parse and truncation as the start but has
                    // no lower bound and no fallback, so it stays null when missing, blank or
                    // unparseable.
                    val endCalendar = endDate
                        ?.takeIf { it.isNotBlank() }
                        ?.let {
                            parseDateOrNull(it, this@GrowthSnippetCurator.dateFormat)
                        }
                        ?.let { date ->
                            Calendar.getInstance().apply {
                                time = date
                                clearTimeOfDay(this)
                            }
                        }
                    // The upper limit for the picker is the parsed end date if there is one.
                    // Otherwise it is today plus six calendar months, truncated to the start of
                    // the day.
                    val maxEndDate = endCalendar ?: Calendar.getInstance().apply {
                        add(Calendar.MONTH, 6)
                        clearTimeOfDay(this)
                    }

                    // The clamped start calendar is passed in two positions and title in two. The
                    // possibly null endCalendar is passed separately from maxEndDate, which is
                    // never null.
                    finalList += OfferDateSelectionData(
                        title, title, startCalendar, endCalendar, startCalendar, maxEndDate, bottomText,

                        currentDayStartTime = currentDayStartTime, futureDayStartTime = futureDayStartTime, daysOfWeekData = daysOfWeek
                    ).apply {
                        // Gives the picker the shared macro top and bottom margins.
                        configHolder.layoutConfig = createMacroLayoutConfig()
                    }
                }
            }

            "offer_banner" -> {
                (snippetData as? OfferBannerData)?.apply {
                    // Banner payloads are appended unchanged.
                    finalList += this
                }
            }

            "offer_details_tile" -> {
                (snippetData as? OfferDetailsModel)?.apply {
                    // A null title becomes an empty string, so the details card always gets a
                    // title TextData, shown in caps in the secondary-variant color.
                    val offerDetailsTitleData = TextData(
                        text = title ?: "",
                        textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme), fontWeight = 500, letterSpacing = 0.15f, isAllCaps = true
                    ).apply {
                        this.layoutConfigData = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_base, marginEnd = R.dimen.sushi_spacing_base
                        )
                    }
                    // A null subtitle yields an empty builder that carries two zero-length spans,
                    // not a null subtitle.
                    val offerDetailsSubtitleData = buildKeyValueSpannable(subtitle?.key, subtitle?.value)
                    // A null bullet list stays null, while an empty one maps to an empty list.
                    val offerDetailsItemList = buildKeyValueItems(bulletPoints)
                    val detailsData = OfferDetailsData(
                        title = offerDetailsTitleData, subtitle = offerDetailsSubtitleData, bulletPoints = offerDetailsItemList
                    )

                    detailsData.configHolder.layoutConfig = createMacroLayoutConfig()
                    finalList += detailsData
                }

            }

            "offer_insight" -> {
                (snippetData as? OfferInsightData)?.apply {
                    // Insight payloads are appended unchanged.
                    finalList += this
                }
            }

            "offers_card" -> {
                val items = mutableListOf<ListItem>()
                // Anything other than a list leaves items empty, so only the addAll below runs and
                // it adds nothing.
                val offerCardData = snippetData as? List<OfferCardData>
                offerCardData?.apply {
                    // Rank is 1-based. apply mutates each incoming card and returns it, so
                    // cardItems holds the same objects as the payload and not copies.
                    val cardItems = mapIndexed { index, offerCardSnippet ->
                        offerCardSnippet.apply {
                            rank = index + 1
                            this.layoutConfig = LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_base,
                                marginBottom = R.dimen.sushi_spacing_base,
                                marginStart = R.dimen.sushi_spacing_mini,
                                marginEnd = R.dimen.sushi_spacing_mini
                            )
                        }
                    }.toMutableList()
                    // All cards go into one horizontal row item, followed by a divider. An empty
                    // list still produces an empty row plus a divider.
                    items += HorizontalItemsRVData(
                        null, cardItems,
                        layoutConfigData = LayoutConfigData(paddingStart = R.dimen.sushi_spacing_mini, paddingEnd = R.dimen.sushi_spacing_mini)
                    )
                    items += createSpacerView()
                }
                // items is filled only inside the cast branch, so a failed cast contributes
                // nothing here.
                finalList.addAll(items)
            }

            "offers_card_grid" -> {
                // Unlike offers_card, each card here becomes its own list item instead of being
                // wrapped in a horizontal row.
                val items = mutableListOf<ListItem>()
                val offerCardData = snippetData as? List<OfferCardData>
                offerCardData?.apply {
                    // Two cards per row; outer edges get the larger spacing
                    forEachIndexed { index, offerCardSnippet ->
                        val isLeftColumn = index % 2 == 0
                        // Index of the first card in the last row. Size 5 gives 5-2+1=4, so only
                        // index 4 gets the base bottom margin. Size 6 gives 6-2+0=4, so indices 4
                        // and 5 do. Size 1 gives 0.
                        val lastRowStart = size - 2 + size % 2
                        // Rank is 1-based, as in the horizontal branch.
                        offerCardSnippet.rank = index + 1
                        // Only indices 0 and 1 (the first row) get the base top margin.
                        // Left-column cards get base start and mini end, right-column cards get
                        // mini start and base end, so the middle gutter is two mini margins.
                        offerCardSnippet.layoutConfig = LayoutConfigData(
                            marginTop = if (index < 2) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_mini,
                            marginBottom = if (index >= lastRowStart) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_mini,
                            marginStart = if (isLeftColumn) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_mini,
                            marginEnd = if (isLeftColumn) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_base
                        )
                    }
                    // The mutated cards are added in payload order, followed by one divider.
                    items.addAll(this)
                    items += createSpacerView()
                }
                finalList.addAll(items)
            }

            "offer_construct_input" -> {
                (snippetData as? OfferConstructData)?.apply {
                    // Each max-discount amount gets an id derived from its parent entry's
                    // offerValue and the group key. Entries or lists that are null are skipped.
                    maxDiscountAmounts?.let { maxDiscountAmount ->
                        maxDiscountAmount.values?.forEach {
                            it.maxAmounts?.forEach { value ->
                                value.id = it.offerValue + maxDiscountAmount.key
                            }
                        }
                    }
                    // Each minimum-order option gets an id derived from its parent's
                    // maxDiscountAmount and offerValue plus the group key. Null values or lists
                    // are skipped without error.
                    minimumOrderValues?.let { minOrderValue ->
                        minOrderValue.values?.forEach { minImOrdVm ->
                            minImOrdVm.movList?.forEach {
                                it.id = minImOrdVm.maxDiscountAmount + minImOrdVm.offerValue + minOrderValue.key
                            }
                        }
                    }
                    // Layout is set after the ids are assigned, and then the payload itself is
                    // appended.
                    this.layoutConfigData = createMacroLayoutConfig()
                    finalList += this
                }
            }

            "offer_applicable_input" -> {
                (snippetData as? OfferSegmentInputData)?.apply {
                    this.mealTypes?.let { mealTypes ->
                        mealTypes.values?.forEach { value ->
                            value.mealTimes?.forEach {
                                // Meal-time ids are prefixed with their user cohort in the same
                                // way, so that the selection can be traced back to its cohort.
                                it.id = value.userCohort + mealTypes.key
                            }
                        }
                    }

                    // When mealTypes is null the ids are left as they are, and the payload is
                    // still appended with macro margins.
                    this.layoutConfigData = createMacroLayoutConfig()
                    finalList += this
                }
            }

            "form_element_menu_item_selector" -> {
                (snippetData as? FormElementMenuItemSelectorConfig)?.let { selectorConfig ->
                    val key = selectorConfig.formKey
                    // The info icon is built only when an info section is present; otherwise
                    // infoIconData is null.
                    val infoData = selectorConfig.infoSection

                    // A null title is turned into non-null text by nonNullText, so the selector
                    // always has a title TextData.
                    val title = TextData(
                        text = nonNullText(selectorConfig.title),
                        fontSizeInSp = AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_200),
                        textColor = AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                        layoutConfigData = LayoutConfigData(
                            marginBottom = R.dimen.sushi_spacing_macro
                        ),
                        infoIconData = infoData?.let {
                            // The icon is sized from a text-size dimension, so it scales with the
                            // title text next to it.
                            IconData(
                                icon = it.icon,
                                sizeInPx = AppContextHolder.getDimenPixelSize(R.dimen.sushi_textsize_400),
                                colorInt = AppContextHolder.getColor(R.color.sushi_blue_500)
                            )
                        },
                        infoIconMarginPx = AppContextHolder.getDimenPixelOffset(R.dimen.sushi_spacing_mini)
                    )

                    // A missing placeholder stays null and is passed through as such.
                    val placeholder = selectorConfig.placeholder?.let {
                        l0.spannableOf(it).also { builder ->
                            l0.setAppFont(builder, 500, 0, 2)
                            l0.setColor(builder, AppContextHolder.getColor(R.color.textColorSecondaryVariant))
                        }
                    }

                    // The current item name is shown as the selected text, and it may be null when
                    // nothing has been chosen.
                    val selectedText = selectorConfig.itemName
                    // A down-triangle icon-font glyph marks the field as a selector.
                    val endIconData = IconData(
                        size = AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_base),
                        color = AppContextHolder.getColor(R.color.textColorSecondary),
                        iconCode = AppContextHolder.getString(R.string.iconfont_down_triangle)
                    )
                    val finalId = selectorConfig.finalId
                    val formKey = selectorConfig.formKey
                    // formKey is passed both as the first argument and as the named key. The whole
                    // config rides along as extraData, and finalId carries the current selection.
                    finalList += FormElementSelectorData(
                        key, title, placeholder, selectedText, endIconData, finalId,
                        infoText = null, extraData = selectorConfig, type = 2, key = formKey,
                        layoutConfigData = snippetCuratorHelper.getDefaultLayoutConfig()
                    )
                }
            }

            "form_element_radio_selection" -> {
                // All items from the builder are appended in order. A payload of the wrong type
                // yields an empty list, and the type still counts as handled.
                getFormElementRadioSelectionData(snippetData).also { data ->
                    finalList.addAll(data)
                }
            }

            "custom_offer_preview" -> {
                // A wrong payload type returns true at once, so the type is marked handled and
                // nothing is appended.
                val config = snippetData as? CustomOfferPreviewConfig ?: return true

                // The layout object returned by toTextData is changed in place, giving the title
                // an extra top margin and centered gravity.
                val titleData = config.title?.toTextData()?.apply {
                    this.layoutConfigData.marginTop = R.dimen.sushi_spacing_extra
                    this.layoutConfigData.gravity = Gravity.CENTER
                }

                // Uniform extra padding is applied first, then the top and bottom are overridden
                // to femto, so only start and end keep the extra padding. sourceConfig keeps the
                // original config.
                val cardTitleData = config.cardTitle?.toTextData()?.apply {
                    this.layoutConfigData = LayoutConfigData.Presets.createUniformPaddings(R.dimen.sushi_spacing_extra).apply {
                        paddingTop = R.dimen.sushi_spacing_femto
                        paddingBottom = R.dimen.sushi_spacing_femto
                    }
                    sourceConfig = config.cardTitle
                }
                // The subtitle gets the same padding scheme as the card title and also keeps its
                // own source config.
                val cardSubtitleData = config.cardSubtitle?.toTextData()?.apply {
                    this.layoutConfigData = LayoutConfigData.Presets.createUniformPaddings(R.dimen.sushi_spacing_extra).apply {
                        paddingTop = R.dimen.sushi_spacing_femto
                        paddingBottom = R.dimen.sushi_spacing_femto
                    }
                    sourceConfig = config.cardSubtitle
                }
                val bgGradient = config.bgGradient
                // The tag icon color is resolved from the configured hex against a blue default.
                // The icon is always built, even when tagIcon is null.
                val tagIconData = IconData(
                    icon = config.tagIcon,
                    sizeInPx = AppContextHolder.getDimenPixelSize(R.dimen.spacing_big),
                    colorInt = ColorUtils.resolveColorHex(AppContextHolder.getColor(R.color.sushi_blue_500), config.tagIconColor)
                ).apply {
                    // Loose padding on every side, with start and end then widened to extra.
                    this.layoutConfigData = LayoutConfigData.Presets.createUniformPaddings(R.dimen.sushi_spacing_loose).apply {
                        paddingStart = R.dimen.sushi_spacing_extra
                        paddingEnd = R.dimen.sushi_spacing_extra
                    }
                }

                // The tag background color is resolved the same way, against the same blue
                // default.
                val tagIconBgColorInt = ColorUtils.resolveColorHex(
                    AppContextHolder.getColor(R.color.sushi_blue_500), config.tagIconBgColor
                )

                // Exactly one preview item is appended. Any of its text parts may be null when the
                // config lacks them.
                finalList.add(
                    CustomOfferPreviewData(
                        title = titleData,
                        cardTitle = cardTitleData,
                        cardSubtitle = cardSubtitleData,
                        bgGradientConfig = bgGradient,
                        tagIcon = tagIconData,
                        tagIconBgColor = tagIconBgColorInt,
                        cardConfig = LayoutConfigData.Presets.createUniformMargins(R.dimen.sushi_spacing_alone).apply {
                            // The uniform card margin is kept on three sides, and the top is
                            // replaced with a larger spacing.
                            marginTop = R.dimen.spacing_secondary_large
                        },
                        layoutConfigData = LayoutConfigData(marginBottom = R.dimen.sushi_spacing_macro)
                    )
                )
            }

            "image_text_snippet_type_1" -> {
                // An item is appended only when the payload casts; otherwise nothing is added and
                // true is still returned.
                buildImageTextSnippetItem(snippetData)?.let { item -> finalList += item }
            }
            "growth_card" -> {
                // Same pattern: the growth card is appended only when the payload has the expected
                // type.
                buildGrowthCardItems(snippetData)?.let { item -> finalList += item }
            }

            else -> return false
        }
        // Every recognised branch falls through to here, including branches that appended nothing.
        return true
    }

    // -------------------------------------------------------------------- //
    //  FORM ELEMENT RADIO SELECTION
    // -------------------------------------------------------------------- //

    suspend fun getFormElementRadioSelectionData(snippetData: Any?): List<ListItem> {
        // A payload of the wrong type returns an empty list with no header. A valid payload always
        // yields at least the header.
        val radioSelectionData = snippetData as? FormElementRadioSelectionData ?: return mutableListOf()

        // Header title/subtitle
        val radioMainData = TitleData(
            title = radioSelectionData.title?.toTextData(),
            subtitle = radioSelectionData.subtitle?.toTextData()?.apply {
                layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_micro)
            },
            layoutConfigData = snippetCuratorHelper.getDefaultLayoutConfig()
        )

        // The resulting order is the header, then for each input its radio row, its nested
        // snippets when it is selected, and a trailing marker item.
        val finalList = mutableListOf<ListItem>()
        finalList += radioMainData

        // Each input -> RadioChoiceRVData + optional snippets
        val inputs = radioSelectionData.inputs ?: return finalList
        // Inputs are emitted in payload order. A null inputs list returns just the header.
        inputs.forEach { input ->
            val id = input.id.toString()
            // Nested snippets are curated recursively. Each one that supports layout config is
            // indented by icon_size_large, while the others are left as they are.
            val snippets = input.snippets?.let { curateSnippets(it) }?.onEach { snippet ->
                if (snippet is LayoutConfigurable) snippet.layoutConfigData.paddingStart = R.dimen.icon_size_large
            }
            // Only the input whose id equals finalId is selected. That input also starts expanded,
            // and its snippets are placed in the flat list.
            val isSelected = radioSelectionData.finalId == input.id

            // The same id string is used as id, value and headerId, and formKey is passed as both
            // type and key.
            val radioItem = RadioChoiceRVData(
                id = id,
                title = input.title?.let { text ->
                    l0.spannableOf(text).also { l0.setAppFont(it, 600, 400) }
                },
                subtitle = input.subtitle?.let { text ->
                    l0.spannableOf(text).also {
                        l0.setAppFont(it, 0, 100, 1)
                        l0.setColor(
                            it,
                            AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme)
                        )
                    }
                },
                null,
                selected = isSelected,
                value = id,
                false,
                false,
                null,
                null,
                type = radioSelectionData.formKey,
                layoutConfigData = LayoutConfigData(),
                headerId = id,
                isExpanded = isSelected,
                true,
                false,
                rvDataList = snippets ?: mutableListOf(),
                key = radioSelectionData.formKey
            )

            // The radio row is appended for every input, whether or not it is selected.
            finalList += radioItem
            // Snippets of unselected inputs are kept only inside the radio item's rvDataList, not
            // in the flat list.
            if (isSelected && snippets != null) {
                finalList += snippets
            }
            // A DummyViewData2 tagged with the input id closes each input's group, whether or not
            // the input is selected.
            finalList += DummyViewData2(id)
        }
        return finalList
    }

    /**
     * Returns null when the payload is not an ImageTextSnippetType1Model, and the caller then
     * appends nothing.
     */
    suspend fun buildImageTextSnippetItem(snippetData: Any?): LeftImageWithTitleAndSubtitleData? =
        (snippetData as? ImageTextSnippetType1Model)?.let { itemModel ->
            val dimen = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.spacing_huge)
            // The image is square, with both sides set to the spacing_huge pixel size, and its url
            // may be null.
            val leftImageData = ImageData(
                url = itemModel.image?.imageUrl,
                imageWidth = dimen,
                imageHeight = dimen
            ).apply {
                layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
                    .apply {
                        // Vertical image margins grow to mini when a top tag is present and stay
                        // femto otherwise.
                        val vMargin = if (itemModel.topTag != null) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_femto
                        this.marginTop = vMargin
                        this.marginBottom = vMargin
                        this.marginEnd = R.dimen.sushi_spacing_femto
                    }
            }
            // The tag's corner radius goes into entries 0, 1, 4 and 5 of the eight-value list, and
            // the rest are 0. A missing radius gives all zeros.
            val topTagData = itemModel.topTag?.toTextData(markdownParser)?.also {
                val cornerRadius = itemModel.topTag?.bgConfig?.cornerRadius?.toFloat() ?: 0f
                it.bgConfigData = it.bgConfigData.copy(
                    cornerRadii = listOf(
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f,
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f
                    )
                )
            }
            // The title's text is replaced with its markdown-parsed value, while the other styling
            // from toTextData is kept through copy.
            val titleData = itemModel.title?.let { title ->
                title.toTextData().copy(text = markdownParser.parseMarkdown(title.value, 1), layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_base, marginEnd = R.dimen.sushi_spacing_base))
            }
            // The subtitle gets a micro top margin only when a title sits above it, and a base
            // bottom margin only when action text follows it.
            val subTitleData = itemModel.subtitle?.let { subTitle ->
                subTitle.toTextData().copy(text = markdownParser.parseMarkdown(subTitle.value, 1), layoutConfigData = LayoutConfigData(marginTop = if (itemModel.title != null) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_femto, marginBottom = if (itemModel.actionText != null) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto, marginStart = R.dimen.sushi_spacing_base, marginEnd = R.dimen.sushi_spacing_base))
            }
            // Action text is markdown-parsed like the title and gets a base top margin to separate
            // it from the subtitle.
            val actionTitleData = itemModel.actionText?.let { actionText ->
                actionText.toTextData().copy(text = markdownParser.parseMarkdown(actionText.value, 1), layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_base, marginStart = R.dimen.sushi_spacing_base, marginEnd = R.dimen.sushi_spacing_base))
            }

            LeftImageWithTitleAndSubtitleData(
                image = leftImageData,
                title = titleData,
                subTitle = subTitleData,
                actionText = actionTitleData,
                topTag = topTagData,
                deeplink = itemModel.deeplink,
                isArrowVisible = itemModel.isArrowVisible
            ).apply {
                // A rounded, stroked card background in the secondary-variant color.
                bgConfigData = BgConfigData(
                    bckColor = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
                    strokeWidth = R.dimen.border_stroke_width,
                    cornerRadius = R.dimen.sushi_spacing_macro
                )
                // Top padding is base without a tag and femto with one. The bottom padding is
                // always base.
                layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_base, marginEnd = R.dimen.sushi_spacing_base, marginTop = R.dimen.sushi_spacing_macro, marginBottom = R.dimen.sushi_spacing_macro, paddingBottom = R.dimen.sushi_spacing_base, paddingTop = if (topTagData == null) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto)
            }
        }


    /**
     * Mutates and returns the payload itself, or returns null when it is not a GrowthCardData.
     */
    suspend fun buildGrowthCardItems(snippetData: Any?): GrowthCardData? =
        (snippetData as? GrowthCardData)?.apply {
            this.layoutConfig = snippetCuratorHelper.getSnippetLayoutConfig()
            // A null footer leaves posters null, while an empty footer gives an empty list. Each
            // footer entry becomes one poster, in order.
            this.posters = footer?.let { footers ->
                val finalList = mutableListOf<PosterStringModel>()
                footers.forEach { snippet ->
                    val footerColor = ColorUtils.resolveColorHex(
                        AppContextHolder.mContext.resources.getColor(R.color.sushi_black, AppContextHolder.mContext.theme),
                        snippet.color
                    )
                    val iconColorInt = ColorUtils.resolveColorHex(footerColor, snippet.iconColor)

                    // Each poster is markdown text on white, with its text and stroke both in the
                    // footer color.
                    val posterData = TextData(
                        text = markdownParser.parseMarkdown(
                            snippet.text, 1
                        ),
                        fontSizeInSp = AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_100),
                        textColor = footerColor,
                        bgColorInt = AppContextHolder.getColor(R.color.sushi_white),
                        fontWeight = 500,
                        infoIconMarginPx = AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_macro),
                        strokeColorInt = footerColor
                    ).apply {
                        layoutConfigData = LayoutConfigData(
                            paddingTop = R.dimen.sushi_spacing_macro,
                            paddingBottom = R.dimen.sushi_spacing_macro,
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingEnd = R.dimen.sushi_spacing_base
                        )
                    }
                    // The left icon is base-spacing sized and tinted with the resolved icon color.
                    val leftIcon = IconData(
                        icon = snippet.icon,
                        sizeInPx = AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_base),
                        colorInt = iconColorInt
                    )

                    // The icon is placed as the poster's top-left tag, and position is left null.
                    val posterModel = PosterStringModel(
                        poster = posterData, topLeftTagData = leftIcon, position = null
                    )
                    finalList += posterModel
                }
                finalList
            }
        }

    /**
     * Adds the offer card renderer to the horizontal renderers used for rows such as the
     * offers_card row. A null listener is replaced by NoOpItemActionListener.
     */
    override fun getHorizontalViewRenderers(listener: ItemActionListener?) =
        super.getHorizontalViewRenderers(listener).apply {
            add(OfferCardRenderer(listener ?: NoOpItemActionListener, 0.35f))
        }

    /**
     * Appends renderers for the offer and growth items emitted above after the base ones. Here the
     * card renderer receives null where the horizontal variant receives 0.35f.
     */
    override fun getViewRenderers(listener: ItemActionListener?) =
        super.getViewRenderers(listener).apply {
            add(GrowthCardViewRenderer(listener))
            add(OfferCardRenderer(listener ?: NoOpItemActionListener, null))
            add(OfferBannerVR())
            add(OfferInsightVR())
            add(OfferTncRenderer(listener))
            add(OfferDetailsVR())
            add(OfferConstructRenderer(listener))
            add(OfferDateSelectionRenderer(listener))
            add(OfferSegmentInputRenderer(listener))
            add(RadioChoiceVR(listener))
            add(CustomOfferPreviewVR())
            add(OfferGridVR(listener))
        }

    companion object{
         /**
          * Shared macro top and bottom margins, used by the date picker, details, construct and
          * segment-input branches.
          */
         fun createMacroLayoutConfig() = LayoutConfigData(
            marginTop = R.dimen.sushi_spacing_macro, marginBottom = R.dimen.sushi_spacing_macro
        )
        const val NO_FLAGS = 0
        /**
         * Maps each key/value bullet to a TitleData with two-color text and a dot icon at its
         * start. A null list gives null, and an empty list gives an empty list.
         */
        fun buildKeyValueItems(bulletList: List<KeyValueText>?): List<TitleData>? = bulletList?.map {
            TitleData(
                title = TextData(
                    text = buildKeyValueSpannable(it.key, it.value),
                    fontSizeInSp = AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_300),
                    fontWeight = 500
                ).apply {
                    // Base margins with the start narrowed to macro and the bottom set to femto.
                    layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply { marginStart = R.dimen.sushi_spacing_macro
                        marginBottom = R.dimen.sushi_spacing_femto}
                },
                startIconFontData = IconData(
                    glyph = null,
                    size =  AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_mini),
                    color = AppContextHolder.getColor(R.color.textColorSecondary),
                    iconCode = AppContextHolder.getString(R.string.iconfont_dot)
                ).apply{
                    // The dot gets an extra top margin, which pushes it down beside the bullet
                    // text.
                    layoutConfigData = LayoutConfigData(
                            marginTop =  R.dimen.sushi_spacing_extra,
                            marginBottom =  R.dimen.sushi_spacing_femto,
                            marginStart =  R.dimen.sushi_spacing_base,
                            marginEnd =  R.dimen.sushi_spacing_femto
                    )
                }
            )
        }

        /**
         * The start index is captured before each append, so each color span covers exactly the
         * text just appended. A key of "Min order: " and a value of "199" give spans [0,11) and
         * [11,14). A null key leaves a zero-length span at 0.
         */
        fun buildKeyValueSpannable(key: String?,value: String?): SpannableStringBuilder =  SpannableStringBuilder().apply {
            val keyColor = AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme)
            val start1 = length
            key?.let { append(it) }
            setSpan(ForegroundColorSpan(keyColor), start1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val valueColor = AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme)
            val start2 = length
            value?.let { append(it) }
            setSpan(ForegroundColorSpan(valueColor), start2, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }


        /**
         * A divider-style spacer, micro in height and in the secondary color, placed after each
         * offer card row or grid.
         */
        fun createSpacerView(): SpaceView {
             return SpaceView(
                color = AppContextHolder.mContext.resources.getColor(R.color.colorSecondary, AppContextHolder.mContext.theme),
                height = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                isDivider = true
            ).apply { layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_macro, marginBottom = R.dimen.sushi_spacing_base) }
        }
    }


}
