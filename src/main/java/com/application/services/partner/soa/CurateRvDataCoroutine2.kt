/*
 * Builds the statement-of-account screen as recycler-view items, appending them in order to the
 * caller's rvList without clearing it. The order is current cycle, past cycle, earnings chart,
 * payout summary, a sections heading, then one summary block per overview section. Each section
 * depends only on its own part of data, so a missing part skips that section and the rest still
 * run. Only the current cycle falls back to viewModel.soaData, and the per-section rows and
 * spacers come from viewModel's addSummarySection and addSpacer.
 */
package com.application.services.partner.soa

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.soa.data.StatementsOverviewData
import com.application.services.partner.soa.soa.EarningsBarGraphRvData
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

suspend fun curateRvData(data: StatementsOverviewData?, viewModel: SoaDetailViewModel, rvList: MutableList<ListItem>) {
    val markdownParser = viewModel.markdownParser
    val context = AppContextHolder.mContext
    //current Cycle
    viewModel.run {
        // If neither data nor viewModel.soaData has a current cycle, return@run leaves only this
        // block, and the past-cycle and later sections are still built.
        val currentCycle = (data?.data?.currentCycleData ?: soaData?.data?.currentCycleData) ?: return@run
        //header
        currentCycle.header?.topContainer?.run {
            // The title gets a femto bottom margin and the subtitle gets micro top and bottom
            // margins, so the two headings sit close together.
            title?.parseText(markdownParser)?.let {
                rvList.add(
                    TitleData(viewText = it).apply {
                        layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                            marginBottom = R.dimen.sushi_spacing_femto
                        }
                    }
                )
            }
            subtitle?.parseText(markdownParser)?.let {
                rvList.add(
                    TitleData(viewText = it).apply {
                        layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                            marginTop = R.dimen.sushi_spacing_micro
                            marginBottom = R.dimen.sushi_spacing_micro
                        }
                    }
                )
            }
        }
        //bottom container
        getPayoutChangeSnippet(currentCycle.header?.bottomContainer)?.let { rvList.add(it) }
        // The current-cycle card is added when the container exists, after the optional
        // payout-change snippet.
        currentCycle.payoutCycleCardContainer?.let { rvList.add(it.buildCardData()) }
        // A transparent spacer of base spacing closes the current-cycle section. It is added
        // whenever a current cycle was found, even if the header and card were absent.
        val spacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val backgroundColor = context.resources.getColor(R.color.color_transparent, context.theme)
        rvList.add(
            SpaceView(
                backgroundColor,
                spacing
            )
        )
    }


    //past cycle
    data?.data?.pastCycleData?.run {
        // The past cycle is read only from data, with no fallback to viewModel.soaData, and it
        // repeats the same title and subtitle styling as the current cycle.
        header?.topContainer?.run {
            title?.parseText(markdownParser)?.let {
                rvList.add(
                    TitleData(viewText = it).apply {
                        layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                            marginBottom = R.dimen.sushi_spacing_femto
                        }
                    }
                )
            }
            subtitle?.parseText(markdownParser)?.let {
                rvList.add(
                    TitleData(viewText = it).apply {
                        layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                            marginTop = R.dimen.sushi_spacing_micro
                            marginBottom = R.dimen.sushi_spacing_micro
                        }
                    }
                )
            }
            val borderColor = context.resources.getColor(R.color.colorPrimary, context.theme)
            val bckColor = context.resources.getColor(R.color.sushi_blue_500, context.theme)
            // The button texts are copied as centered and wrap-content, then given a shared blue
            // fill and primary-colour stroke. The left button has an end margin and the right one
            // a start margin, which gives the gap between them.
            val leftText = leftButton?.toText()?.copy(isCenterAligned = true, wrapContent = true)?.apply {
                layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                    marginEnd = R.dimen.sushi_spacing_base
                    paddingTop = R.dimen.sushi_spacing_macro
                    paddingBottom = R.dimen.sushi_spacing_macro
                }
                bgConfigData = BgConfigData(bckColor = bckColor, strokeColor = borderColor)
            }
            val rightText = rightButton?.toText()?.copy(isCenterAligned = true, wrapContent = true)?.apply {
                layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                    marginStart = R.dimen.sushi_spacing_base
                    paddingTop = R.dimen.sushi_spacing_macro
                    paddingBottom = R.dimen.sushi_spacing_macro
                }
                bgConfigData = BgConfigData(bckColor = bckColor, strokeColor = borderColor)
            }
            // This two-button row is added whenever topContainer exists, even if both leftButton
            // and rightButton are null.
            TwoTextHorizontalData(leftText, rightText).apply {
                layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                    marginBottom = R.dimen.sushi_spacing_femto
                }
            }.let {
                rvList.add(it)
            }
        }
        //add cards
        items?.filterNotNull()?.forEach {
            // Null items are dropped by filterNotNull, and items with no card container add
            // nothing, so the card count can be lower than the item count.
            it.cardContainerData?.buildCardData()?.let { rvList.add(it) }
        }
        // The info message goes after the past-cycle cards, centered, with loose top margin and
        // top padding to set it apart.
        infoMsg?.toText()?.let {
            it.layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                marginTop = R.dimen.sushi_spacing_loose
                paddingTop = R.dimen.sushi_spacing_loose
                gravity = Gravity.CENTER
            }
            rvList.add(TitleData(viewText = it))
        }

    }
    //earnings bar graph rv data
    data?.data?.statementOverviewSections?.earningsChartData?.let {
        // The chart is followed by a transparent secondary-large spacer. Both are added only when
        // earningsChartData is present.
        rvList.add(EarningsBarGraphRvData(it))
        val spacing = context.resources.getDimensionPixelOffset(R.dimen.spacing_secondary_large)
        val backgroundColor = context.resources.getColor(R.color.color_transparent, context.theme)
        rvList.add(
            SpaceView(
                backgroundColor,
                spacing
            )
        )
    }
    // payout overview rv data
    data?.data?.statementOverviewSections?.payoutOverview?.run {
        rvList.add(
            PayoutSummaryRvData(
                title,
                amount,
                bankDetail,
                billableOrdersText,
                billableOrdersCount,
                lostOrdersText,
                lostOrdersCount
            )
        )
    }
    //sections heading
    TextData(data?.data?.statementOverviewSections?.statementsMetaData?.sectionsHeading ?: "", AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_200), AppContextHolder.getColor(R.color.textColorPrimaryVariant), AppContextHolder.getColor(R.color.colorSecondaryVariant), 400 , 0.2F).apply {
        this.layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.spacing_primary_large, R.dimen.spacing_primary_large, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
    }.let {
        // The heading row is added even when data is null, so the list always gets at least this
        // item.
        rvList.add(TitleData(viewText = it))
    }

    // With a null or empty section list, both the divider and every summary section are skipped.
    data?.data?.statementOverviewSections?.statementsOverviewSectionItems?.takeIf { it.isNotEmpty() }?.let {
        // A pico-height divider in the secondary-variant colour is placed between the heading and
        // the first section.
        val pico = AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_pico)
        rvList.add(
            SpaceView(
                AppContextHolder.getColor(R.color.colorSecondaryVariant),
                pico
            )
        )

        it.forEach {
            // Entries that are null or have no type are skipped, and types not listed below add
            // nothing.
            when (it?.type ?: return@forEach) {
                "cod",
                "total_orders",
                "gross_revenue" -> {
                    viewModel.addSummarySection(it, rvList)
                    viewModel.addSpacer(rvList)
                }
                "deductions",
                "additions" -> {
                    // Deductions and additions get no spacer after them, so consecutive ones stack
                    // directly on the following section. The other listed types are each followed
                    // by a spacer.
                    viewModel.addSummarySection(it, rvList)
                }
                "net_receivables",
                "transferrable_amount" -> {
                    viewModel.addSummarySection(it, rvList)
                    viewModel.addSpacer(rvList)
                }
            }
        }

    }
}
