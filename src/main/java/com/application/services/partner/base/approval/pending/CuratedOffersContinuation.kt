/*
 * Builds the flat list of UI items that shows pending approvals, in one of two modes picked by the
 * type string: offers or ads. It adds a header, then a select-all checkbox in offers mode only,
 * then one card per pending model. Each card holds, in order: a checkbox row (offers only), a
 * title row, a subtitle, a start date (offers only), the key-value details, a separator, an
 * optional expiry line and the buttons. Text comes from the receiver's markdownParser, and
 * resources, dimensions and colours come from AppContextHolder.mContext.
 */
package com.application.services.partner.base.approval.pending

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.partner.base.approval.data.PendingApprovalResponse
import com.application.services.partner.ui.snippet.model.ZMTagConfig
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.CheckboxTextExpandableData
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Returns the items in display order. A null result gives an empty list: the header is skipped,
 * isNullOrEmpty treats the null list as empty so select-all is skipped, and the loop runs over an
 * empty list.
 */
internal suspend fun GrowthApprovalCurator.curatedOffersData(
    type: String,
    result: PendingApprovalResponse?
): List<ListItem> {
    // Only the exact string "offers" turns on offers mode. Any other value, including an empty
    // string, takes the ad path, whose action string is "select_ad".
    val isTypeOffers = type == "offers"
    val curatedData: MutableList<ListItem> = mutableListOf()
    val header = result?.header
    // The header row needs both the response and its header. Without either, the list starts
    // directly with select-all or the cards.
    if (result != null && header != null) {
        val headerText = if (isTypeOffers) {
            // A null list counts as 0. For a list of 3 models, size 3 picks the plural form and is
            // also passed as the format argument, so the count appears in the text.
            val size = result.growthApprovalPendingList?.size ?: 0
            AppContextHolder.mContext.resources.getQuantityString(R.plurals.offer_approvals_count, size, size)
        } else {
            // In ad mode the header title is the server title run through the parser, not a count.
            markdownParser.parse(header.title, 1)
        }
        val headerTitleData = TextData(
            text = headerText,
            textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_500),
            fontWeight = 700
        )
        val headerSubtitleData = TextData(
            text = markdownParser.parse(header.subtitle, 1),
            layoutConfigData = LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_mini
            )
        )
        curatedData.add(
            TitleData(
                title = headerTitleData,
                subtitle = headerSubtitleData,
                layoutConfigData = LayoutConfigData.Presets.spacingConfig(
                    horizontalSpacingId = R.dimen.sushi_spacing_base,
                    verticalSpacingId = R.dimen.sushi_spacing_macro
                ).apply {
                    // The preset is built first and its start margin is then overridden inside
                    // apply, so the other spacing values from the preset are kept.
                    marginStart = R.dimen.sushi_spacing_extra
                }
            )
        )
    }
    // Select-all is added only in offers mode, and only when at least one pending model exists.
    if (isTypeOffers && !result?.growthApprovalPendingList.isNullOrEmpty()) {
        val selectAllData = CheckboxTextExpandableData(
            isExpandable = false,
            title = TextData(
                text = AppContextHolder.mContext.resources.getString(R.string.select_all),
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                fontWeight = 600
            ),
            layoutConfigData = LayoutConfigData.Presets.checkboxConfig().apply {
                paddingTop = R.dimen.sushi_spacing_macro
            },
            actionType = "select_all"
        )
        curatedData.add(selectAllData)
    }
    val pendingList: List<PendingApprovalModel> = result?.growthApprovalPendingList ?: emptyList()
    for (pendingModel in pendingList) {
        // The same action string is attached to every row built for this model, as actionType,
        // type or the title's tag pair. This lets each child of the card be traced back to its
        // mode.
        val field = if (isTypeOffers) "select_offer" else "select_ad"
        val innerCardData = mutableListOf<ListItem>()
        // This stays null when the model has no tag or when getLabelData returns null. Later rows
        // then get no tag.
        var pendingModelTagTextData: TextData? = null
        val tag: ZMTagConfig? = pendingModel.tag
        if (tag != null) {
            val tagTextData: TextData? = tag.getLabelData(markdownParser)
            if (tagTextData != null) {
                pendingModelTagTextData = tagTextData
                val tagTextDataLayoutConfigData = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_base,
                    paddingStart = R.dimen.sushi_spacing_nano,
                    paddingEnd = R.dimen.sushi_spacing_nano,
                    paddingTop = R.dimen.sushi_spacing_mini,
                    paddingBottom = R.dimen.sushi_spacing_mini,
                    gravity = when {
                        // The tag is aligned to the end in offers mode and to the start in ad
                        // mode.
                        isTypeOffers -> Gravity.END
                        else -> Gravity.START
                    }
                )
                tagTextData.layoutConfigData = tagTextDataLayoutConfigData
            }
        }
        if (isTypeOffers) {
            // In offers mode the tag is shown in the checkbox row instead of beside the title
            pendingModelTagTextData?.layoutConfigData?.marginBottom = R.dimen.sushi_spacing_femto
            val checkboxTextExpandableData = CheckboxTextExpandableData(
                headerId = pendingModel.id.nullToEmpty(),
                isExpandable = false,
                tag = pendingModelTagTextData,
                extraData = pendingModel,
                layoutConfigData = LayoutConfigData.Presets.checkboxConfig().apply {
                    paddingTop = R.dimen.sushi_spacing_macro
                },
                actionType = field
            )
            innerCardData.add(checkboxTextExpandableData)
            // The tag was just placed in the checkbox row. Clearing it here means the title row
            // below receives null, so the tag is not shown twice.
            pendingModelTagTextData = null
        }
        val pendingModelTitleTextData = markdownParser.parse(pendingModel.title, 1)
        // The arguments are positional: the title text, then the tag (always null in offers mode),
        // then the model and the action string. The title's own tag pairs the model with the
        // action string.
        val titleTextData = TwoTextHorizontalData(
            TextData(
                text = pendingModelTitleTextData,
                layoutConfigData = LayoutConfigData(
                    marginStart = if (isTypeOffers) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_base,
                    marginTop = R.dimen.sushi_spacing_base
                ),
                tag = pendingModel to field
            ),
            pendingModelTagTextData,
            pendingModel,
            field
        )
        innerCardData.add(titleTextData)
        // The subtitle is parsed without the second argument that the header and title parses
        // pass.
        val pendingModelSubtitleTextData = markdownParser.parse(pendingModel.subtitle)
        val pendingModelSubTitleTextData = TitleData(
            title =
            TextData(
                text = pendingModelSubtitleTextData,
                layoutConfigData = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_macro,
                    marginTop = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_base,
                )
            ), type = field, extraData = pendingModel
        )
        innerCardData.add(pendingModelSubTitleTextData)
        if (isTypeOffers) {
            // The start date row exists only in offers mode. It sits after the subtitle and before
            // the details.
            val startDateTextData = markdownParser.parse(pendingModel.startDateString)
            val startDateTitleTextData = TitleData(
                title =
                TextData(
                    text = startDateTextData,
                    layoutConfigData = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_macro,
                        marginTop = R.dimen.sushi_spacing_base,
                        marginBottom = R.dimen.sushi_spacing_base,
                    )
                ), type = field, extraData = pendingModel
            )
            innerCardData.add(startDateTitleTextData)
        }
        // The details are collected into their own list and appended after the subtitle or date
        // rows. Each entry carries the total number of pairs as layoutSectionCount; for example,
        // three pairs each get 3.
        val detailsKvpListData = mutableListOf<ListItem>()
        pendingModel.detailsKvp?.forEach { detailsKvpData ->
            val key = TextData(
                text = markdownParser.parse(detailsKvpData.key),
                layoutConfigData = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_extra,
                    marginTop = R.dimen.sushi_spacing_base
                )
            )
            val value = TextData(
                text = markdownParser.parse(detailsKvpData.value),
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_base
                )
            )
            detailsKvpListData.add(
                TitleData(
                    title = key,
                    subtitle = value,
                    type = field,
                    extraData = pendingModel,
                    layoutSectionCount = pendingModel.detailsKvp?.size
                )
            )
        }
        innerCardData.addAll(detailsKvpListData)
        // The separator always ends the content part of the card, before the expiry line and the
        // buttons. It is added even when there are no details.
        val lineSeparatorData = LineSeparatorData(
            separatorType = 7,
            layoutConfigData = LayoutConfigData.Presets.separatorConfig().apply {
                paddingTop = R.dimen.sushi_spacing_extra
                marginBottom = R.dimen.sushi_spacing_femto
            }
        )
        innerCardData.add(lineSeparatorData)
        // This stays 0 when buttons is null. Examples: one button with a timeout gives max(2, 1) =
        // 2, three buttons give 3, and an empty list with no timeout gives 1, though no buttons
        // are added in that case.
        var totalNoOfSections = 0
        val pendingModelButtons = pendingModel.buttons
        if (pendingModelButtons != null) {
            // At least one section, two when an approval timeout is shown
            val minSections = if (pendingModel.approvalTimeout.isNullOrBlank()) 1 else 2
            totalNoOfSections += maxOf(minSections, pendingModelButtons.size)
        }
        val approvalTimeout = pendingModel.approvalTimeout
        // Only a non-blank timeout is shown. This matches the blank check used for minSections
        // above.
        if (approvalTimeout != null && approvalTimeout.isNotBlank()) {
            val approvalTimeoutTextData = markdownParser.parse(approvalTimeout)
            val expiryTextData = TextData(
                text = approvalTimeoutTextData,
                layoutConfigData = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_base,
                    marginTop = R.dimen.sushi_spacing_base
                )
            )
            // This count is separate from totalNoOfSections: it is 1 when there are two or more
            // buttons, and 2 for zero or one button, including a null list.
            val expiryTitleConfigData = TitleData(
                title = expiryTextData,
                type = field,
                extraData = pendingModel,
                layoutSectionCount = if ((pendingModel.buttons?.size ?: 0) > 1) 1 else 2
            )
            innerCardData.add(expiryTitleConfigData)
        }
        val buttons = pendingModel.buttons
        if (!buttons.isNullOrEmpty()) {
            // The index is needed only to tell the last button from the rest for its bottom
            // margin.
            for ((index, buttonConfig) in buttons.withIndex()) {
                val buttonData = buttonConfig.buttonData
                val text = markdownParser.parse(buttonConfig.text)
                // Each button takes the server's button data, but its text is replaced with the
                // parsed text. It is also forced enabled, given the secondary variant colour from
                // the current theme, and given the model as extraData.
                val buttonDataToAdd = buttonData.copy(
                    text = text,
                    isEnabled = true,
                    buttonColor =
                        AppContextHolder.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            AppContextHolder.mContext.theme
                        ),
                    extraData = pendingModel
                ).apply {
                    // Every button of a card gets the same section count computed before the
                    // expiry line.
                    this.layoutSectionCount = totalNoOfSections
                    layoutConfigData =
                        LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_base,
                            marginTop = R.dimen.sushi_spacing_base,
                            marginBottom =
                                when ((index == buttons.size - 1)) {
                                    // The last button gets the larger base bottom margin and all
                                    // earlier buttons get the pico margin, so the card ends with
                                    // extra space.
                                    true -> R.dimen.sushi_spacing_base
                                    else -> R.dimen.sushi_spacing_pico
                                },
                            gravity = Gravity.CENTER
                        )
                }
                innerCardData.add(buttonDataToAdd)
            }
        }
        // The card takes the model's id and all the children built above. Its corner radius is
        // resolved to pixels, and its background is the theme's primary colour.
        val cardContainerData = CardContainerData(
            id = pendingModel.id,
            childDataList = innerCardData,
            cornerRadius =
                AppContextHolder.mContext.resources
                .getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            containerLayoutConfigData = LayoutConfigData(
                paddingEnd = R.dimen.sushi_spacing_base,
            ),
            containerBgConfigData =
                BgConfigData(
                    bckColor =
                        AppContextHolder.mContext.resources
                            .getColor(R.color.colorPrimary, AppContextHolder.mContext.theme)
                )
        )
        // The outer spacing is set after construction, through the property rather than the
        // constructor.
        cardContainerData.outerLayoutConfigData = LayoutConfigData.Presets.spacingConfig(
            horizontalSpacingId = R.dimen.sushi_spacing_base,
            verticalSpacingId = R.dimen.sushi_spacing_macro
        )
        // Cards are appended in the same order as the pending list, after the header and
        // select-all items.
        curatedData.add(cardContainerData)
    }
    return curatedData
}
