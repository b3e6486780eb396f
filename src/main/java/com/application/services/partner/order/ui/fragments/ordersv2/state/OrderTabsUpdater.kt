/*
 * Rebuilds an order tab's count tags for display. Each tag gets the count for its id from
 * countMap, and text and background colours chosen by whether the tab is selected. The result is a
 * new list.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.state

import com.application.services.uikit.utils.copyWith

fun OrderTabsUIState.OrderTabData.updateTabCounts(countMap: Map<String, Int>, selected: Boolean): ArrayList<OrderTabsUIState.OrderTabCountTagData> {
    val list = ArrayList(tags)
    // Setting items by index inside forEachIndexed is not a structural change, so the loop stays
    // valid. An id missing from countMap counts as 0, so with minRequiredCount 1 its text is
    // empty.
    list.forEachIndexed { i, tag ->
        val count = countMap[tag.id] ?: 0
        // Counts below the tag's minimum are shown as empty text
        val countText = if (count < tag.minRequiredCount) "" else count.toString()
        list[i] = OrderTabsUIState.OrderTabCountTagData( tag.id,
            tag.title.copy(
                text = countText,
                textColor = if (selected) tag.selectedTextColor else tag.unselectedTextColor,
                bgConfigData = tag.title.bgConfigData.copyWith(
                    bgColor = if (selected) tag.selectedTagColor else tag.unselectedTagColor
                )
            ),
            tag.minRequiredCount,
            tag.selectedTextColor,
            tag.unselectedTextColor,
            tag.selectedTagColor,
            tag.unselectedTagColor
        )
    }
    return list
}
