package com.application.services.partner.order.models

import com.application.services.partner.R
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderTabsUIState
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData

/**
 * The orders page's tab configs as the tab bar's data: the title parsed as markdown, the colours
 * of the config (the default tabs' colours where the config has none), the tab's empty state and
 * its count tags, whose text the counts fill in later (updateTabCounts).
 */
suspend fun toOrderTabs(
    markdownParser: MarkdownParser,
    list: List<OrdersTabConfig>
): List<OrderTabsUIState.OrderTabData> {
    val selectedColor = AppContextHolder.getColor(R.color.sushi_blue_500)
    val unselectedColor = AppContextHolder.getColor(R.color.sushi_merchant_grey_400)
    val white = AppContextHolder.getColor(R.color.sushi_white)
    return list.map { tab ->
        OrderTabsUIState.OrderTabData(
            id = tab.tabId.orEmpty(),
            title = tab.title?.toTextData(markdownParser) ?: TextData(),
            tags = tab.tags.orEmpty().map { tag ->
                OrderTabsUIState.OrderTabCountTagData(
                    id = tag.tagId.orEmpty(),
                    title = TextData(),
                    minRequiredCount = tag.minRequiredCount,
                    selectedTextColor = tag.selectedTitleColor?.resolveColor() ?: white,
                    unselectedTextColor = tag.unselectedTitleColor?.resolveColor() ?: unselectedColor,
                    selectedTagColor = tag.selectedBgColor?.resolveColor() ?: selectedColor,
                    unselectedTagColor = tag.unselectedBgColor?.resolveColor() ?: white
                )
            },
            isSelected = tab.isSelected,
            selectedTextColor = tab.selectedTitleColor?.resolveColor() ?: white,
            unselectedTextColor = tab.unselectedTitleColor?.resolveColor() ?: unselectedColor,
            selectedBgColor = tab.selectedBgColor?.resolveColor() ?: selectedColor,
            unselectedBgColor = tab.unselectedBgColor?.resolveColor() ?: white,
            ncvStateData = tab.emptyState?.toViewStateData() ?: NoContentViewStateData.create(
                type = 3,
                title = AppContextHolder.getString(R.string.no_orders_to_show)
            )
        )
    }
}
