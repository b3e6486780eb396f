/*
 * Flattens a statements overview response into the ordered rows of a RecyclerView list by
 * appending to a list the caller owns. First comes one card built from the card container. Then,
 * for each breakdown section, come an optional title with a thin divider and one expandable
 * ClickableSnippet per section item, whose child rows are built from that item's subList. Child
 * rows are also inserted right after their parent only when the item is expanded by default. Every
 * call that passes the null checks ends with a transparent spacer.
 */
package com.application.services.partner.soa.soa

import android.text.method.LinkMovementMethod
import com.application.services.partner.R
import com.application.services.partner.soa.data.StatementsOverviewData
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.ClickableSnippet
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Returns null when data or payoutCycleDetailsData is missing. Both checks run before anything is
 * added, so a null result means listItems was left untouched. Otherwise it returns the Boolean
 * from adding the closing spacer.
 */
internal suspend fun curateRvData(
    statementsOverviewData: StatementsOverviewData,
    listItems: MutableList<ListItem>,
    viewModel: SoaViewModel
): Boolean? {
    val markdownParser = viewModel.markdownParser
    val overviewData = statementsOverviewData.data ?: return null

    val payoutCycleDetailsData = overviewData.payoutCycleDetailsData ?: return null

    val cardContainerData = payoutCycleDetailsData.cardContainerData
    val statementsSectionData = payoutCycleDetailsData.breakdownSectionList

    // add the card container
    cardContainerData?.let {
        // Added before any section, so the card is always the first row this call contributes.
        val rvData = it.buildCardData()
        listItems.add(rvData)
    }

    statementsSectionData?.asSequence()?.filterNotNull()?.forEach {
        val sectionTitle = it.title
        val sectionItems = it.sections

        // true when at least one item of the section has children of its own
        val grandChildAvailable = sectionItems?.any { !it?.subList.isNullOrEmpty() } ?: false

        if (sectionTitle != null) {
            // Any non-null section title must convert to text data; a null conversion throws
            // NullPointerException here.
            var titleData = sectionTitle.toTextData(markdownParser)!!
            titleData.layoutConfig = LayoutConfigData(
                R.dimen.sushi_spacing_base,
                0,
                0,
                0,
                R.dimen.spacing_primary_large,
                R.dimen.spacing_primary_large,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            )
            var cardSectionTitleData = TitleData(
                title = titleData
            )
            // let's add the section title
            listItems.add(cardSectionTitleData)

            // A pico-height divider in colorSecondaryVariant sits directly under each section
            // title.
            val spaceView = SpaceView(
                color = AppContextHolder.mContext.resources
                    .getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
                height = AppContextHolder.mContext.resources
                    .getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )
            listItems.add(spaceView)
        }

        sectionItems?.asSequence()?.filterNotNull()?.forEach {
            val leftText = it.leftText?.value
            val rightText = it.rightText?.value
            // When leftText is null the result is empty and rightText is ignored. A null rightText
            // after a present leftText is appended as the string "null", e.g. "Fees" gives
            // "Feesnull".
            val titleFull = (leftText?.plus(rightText) ?: "")

            // The text of the item and all its non-null children is concatenated into one string,
            // which later serves as the snippet title and the DummyViewData2 id.
            val textBuilder = StringBuilder(titleFull)
            val subTextData = it.subList ?: listOf()
            val subList = mutableListOf<ListItem>()
            subTextData.forEach { subItem ->
                if (subItem == null) return@forEach

                val subSubLeftTextTv = subItem.leftText?.toTextData(markdownParser)?.apply {
                    layoutConfig = LayoutConfigData.Presets.createBasePaddings().apply {
                        paddingStart = R.dimen.sushi_spacing_femto
                        // The extra bottom padding only applies when a subtitle will render
                        // beneath the left text.
                        if (subItem.subtitleText != null) {
                            paddingBottom = R.dimen.sushi_spacing_mini
                        }
                    }
                }
                val subtitleText = subItem.subtitleText?.toTextData(markdownParser)
                    ?.copy(movementMethod = LinkMovementMethod.getInstance())
                var rightText = subItem.rightText?.toTextData(markdownParser)?.apply {
                    layoutConfig = LayoutConfigData.Presets.createBasePaddings().apply {
                        paddingEnd = R.dimen.sushi_spacing_femto
                        // The margin depends on whether this child has children of its own.
                        margin = if (subItem.subList.isNullOrEmpty()) R.dimen.spacing_spacial else R.dimen.sushi_spacing_femto
                    }
                }
                val subsubListItem = TitleData(null, subSubLeftTextTv, subtitleText, rightText)
                subsubListItem.layoutConfig = LayoutConfigData(
                    0,
                    0,
                    R.dimen.spacing_medium,
                    R.dimen.sushi_spacing_micro
                )

                subList.add(subsubListItem)
                // A null value passed to append is written as "null", so missing child texts still
                // change the id string.
                textBuilder.append(subItem.leftText?.value)
                textBuilder.append(subItem.rightText?.value)
                textBuilder.append(subItem.subtitleText?.value)
            }
            val title = textBuilder.toString()
            val subTextAvailable = subList.isNotEmpty()
            // Only an explicit true expands the item; null and false both mean collapsed. The
            // value is passed twice to ClickableSnippet below.
            val expanded = it.isSubListExpandedByDefault == true
            val leftTextData = it.leftText?.toTextData(markdownParser)?.apply {
                layoutConfig = LayoutConfigData(
                    0,
                    0,
                    0,
                    0,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    0,
                    48
                )
            }
            val rightTextData = it.rightText?.toTextData(markdownParser)?.apply {
                // The margin is chosen using the whole section, not just this item. Example: items
                // A with two children and B with none make grandChildAvailable true, so A gets
                // femto and B gets spacing_spacial. If neither has children, both get
                // sushi_spacing_base.
                val rightMargin = if (!grandChildAvailable) {
                    R.dimen.sushi_spacing_base
                } else if (subList.isNotEmpty()) {
                    R.dimen.sushi_spacing_femto
                } else {
                    R.dimen.spacing_spacial
                }
                layoutConfig = LayoutConfigData(
                    0,
                    0,
                    0,
                    rightMargin,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto,
                    0,
                    48
                )
            }
            // The collapse/expand indicator is an icon-font glyph read from a string resource.
            var text = AppContextHolder.getString(R.string.iconfont_down_arrow_filled)
            val item = ClickableSnippet(
                title,
                subTextAvailable,
                expanded,
                expanded,
                subList,
                leftTextData,
                rightTextData,
                text,
                layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                    paddingTop = R.dimen.sushi_spacing_micro
                    paddingBottom = R.dimen.sushi_spacing_micro
                },
            )
            item.layoutConfig = LayoutConfigData(
                0,
                0,
                0,
                0,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro
            )
            listItems.add(item)

            // if it is expanded by default then add inner data which is subdata
            if (it.isSubListExpandedByDefault == true) {
                // The same child objects held by the snippet are also placed in the flat list,
                // directly after their parent.
                listItems.addAll(subList)
            }

            // Every section item, expanded or not, is followed by this row keyed by its
            // concatenated title, then by an optional separator.
            val extraSpace = DummyViewData2(
                id = title
            )

            listItems.add(extraSpace)
            if (it.showBottomSeparator == true) {
                var spaceView = SpaceView(
                    color = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                    height = AppContextHolder.getDimenInt(R.dimen.sushi_spacing_pico),
                    marginBottom = AppContextHolder.getDimenInt(R.dimen.sushi_spacing_pico)
                )
                listItems.add(spaceView)
            }
        }
    }

    // transparent spacing to leave some room at the end of the list
    val emptySpaceTextSpace = SpaceView(
        height = AppContextHolder.mContext
            .resources
            .getDimensionPixelSize(R.dimen.sushi_spacing_loose),
        color = AppContextHolder.mContext
            .resources
            .getColor(R.color.color_transparent, AppContextHolder.mContext.theme),
    )
    // This spacer is added once, after all sections, including when there are no sections at all.
    return listItems.add(emptySpaceTextSpace)
}
