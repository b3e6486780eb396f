/*
 * Prepares the curator's menu filters, setting each one's enabled state from relevance; when
 * relevance applies they are sorted and only selected or prioritised filters are kept.
 */
package com.application.services.partner.menu.home.helper

import com.application.services.uikit.snippet.FilterRVData

fun RestaurantMenuDataCuratorImpl.buildImFilters(
    hasRelevance: Boolean,
    relevance: Boolean
): List<FilterRVData> = if (hasRelevance) {
    val sortedList = mutableListOf<FilterRVData>().apply {
        menuFilters?.sortedWith(FilterRVDataComparator())
            ?.forEach {
                it.isEnabled = relevance
                // An openPriority of zero or more counts as prioritised.
                if (it.selected || it.openPriority >= 0) {
                    add(it)
                }
            }
    }
    if (sortedList.isEmpty()) emptyList() else sortedList.toList()
} else {
    menuFilters?.forEach { it.isEnabled = relevance }
    menuFilters ?: emptyList()
}
