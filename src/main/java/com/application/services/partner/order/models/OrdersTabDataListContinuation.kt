/*
 * Turns orders tab configs into tab UI state for the orders screen. Each tab and each of its count
 * tags gets selected and unselected text and background colors, and any missing color is filled
 * from OrderTabStyles. The tab's isSelected flag picks which text color goes onto the visible text
 * at once, and both colors of every pair are also kept on the result.
 */
package com.application.services.partner.order.models

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderTabsUIState
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.layoutConfigData

/**
 * Returns one tab per config, in the same order; an empty list gives an empty list.
 */
suspend fun List<OrdersTabConfig>.getTabDataList(
    markdownParser: MarkdownParser,
): List<OrderTabsUIState.OrderTabData> {

    return map { tabConf ->
        val consolidatedItemSelectedTextColor = tabConf.selectedTextColor.let {
            // A null config color skips resolveColor and falls back to the style default.
            it?.resolveColor() ?: OrderTabStyles.secondaryLabelColor
        }
        val consolidatedItemUnselectedTextColor = tabConf.unselectedTextColor.let {
            it?.resolveColor() ?: OrderTabStyles.primaryTextColor
        }
        // Only the text color is applied here; the background pair is passed through and never set
        // on titleData.
        val finalConsolidatedItemColor =
            if (tabConf.isSelected) consolidatedItemSelectedTextColor else consolidatedItemUnselectedTextColor
        val consolidatedItemSelectedBackgroundColor = tabConf.selectedBgColor.let {
            it?.resolveColor() ?: OrderTabStyles.secondaryBackgroundColor
        }
        val consolidatedItemUnselectedBackgroundColor = tabConf.unselectedBgColor.let {
            it?.resolveColor() ?: OrderTabStyles.surfacePrimaryColor
        }


        // A missing tabId becomes an empty id, and a missing title becomes empty text that still
        // gets the chosen color. With no emptyState, a default no-content view of type 3 is used,
        // with the localized no-orders title and a raw animation. Missing tags give an empty tag
        // list.
        OrderTabsUIState.OrderTabData(
            id = tabConf.tabId ?: "",
            titleData = (tabConf.title?.toTextData(markdownParser) ?: TextData("")).copy(
                textColor = finalConsolidatedItemColor
            ),
            countTagDataList = tabConf.tags?.map { countTag ->
                val countTagSelectedTextColor =
                    countTag.selectedTitleColor?.resolveColor() ?: OrderTabStyles.tagPrimaryTextColor
                // Unselected tags fall back to the light text color, while selected tags use the
                // primary one.
                val countTagUnselectedTextColor =
                    countTag.unselectedTitleColor?.resolveColor() ?: OrderTabStyles.tagLightTextColor
                // Count tags have no selection flag of their own, so both text and background
                // follow the parent tab's isSelected.
                val finalCountTagColor =
                    if (tabConf.isSelected) countTagSelectedTextColor else countTagUnselectedTextColor
                val countTagSelectedBackgroundColor =
                    countTag.selectedBgColor?.resolveColor() ?: OrderTabStyles.tagSurfaceColor
                val countTagUnselectedBackgroundColor =
                    countTag.unselectedBgColor?.resolveColor() ?: OrderTabStyles.tagSecondaryBackgroundColor
                val finalCountTagBackgroundColor =
                    if (tabConf.isSelected) countTagSelectedBackgroundColor else countTagUnselectedBackgroundColor
                // The tag's text goes into data while countTagTextData keeps empty text. It uses
                // actionItemDrawableSize for both its text size and its width, and spacingNormal
                // for its height. A minRequiredCount of zero or below becomes 1, so 0 gives 1 and
                // 3 stays 3.
                OrderTabsUIState.OrderTabCountTagData(
                    data = countTag.text ?: "",
                    countTagTextData = TextData(
                        text = "",
                        heightPx = OrderTabStyles.spacingNormal,
                        textColor = finalCountTagColor,
                        fontWeight = 700,
                        textSizeInPixels = OrderTabStyles.actionItemDrawableSize,
                        isBold = true,
                        layoutConfigData = layoutConfigData {
                            paddingBottom = R.dimen.sushi_spacing_pico
                            width = OrderTabStyles.actionItemDrawableSize
                            gravity = Gravity.CENTER
                            marginStart = R.dimen.sushi_spacing_mini
                        },
                        bgConfigData = BgConfigData(
                            backgroundColor = finalCountTagBackgroundColor,
                            cornerRadiusPx = R.dimen.sushi_spacing_extra
                        )
                    ),
                    selectedTextColor = countTagSelectedTextColor,
                    unselectedTextColor = countTagUnselectedTextColor,
                    selectedBackgroundColor = countTagSelectedBackgroundColor,
                    unselectedBackgroundColor = countTagUnselectedBackgroundColor,
                    count = countTag.minRequiredCount.takeIf { c -> c > 0 } ?: 1
                )
            } ?: emptyList(),
            isSelected = tabConf.isSelected,
            selectedTextColor = consolidatedItemSelectedTextColor,
            unSelectedTextColor = consolidatedItemUnselectedTextColor,
            selectedBackgroundColor = consolidatedItemSelectedBackgroundColor,
            unselectedBackgroundColor = consolidatedItemUnselectedBackgroundColor,
            emptyStateViewData = tabConf.emptyState?.toViewStateData() ?: NoContentViewStateData.factory.create(
                type = 3,
                title = AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeatureorder.R.string.no_orders_in_this_state),
                animationData = R.raw.lottie_you_are_online
            )
        )
    }

}
