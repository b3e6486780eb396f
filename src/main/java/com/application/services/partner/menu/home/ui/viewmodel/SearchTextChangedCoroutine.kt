/*
 * Handles a change to the menu search text. It logs an analytics event, refreshes the search row
 * in originalDataList for the selected tab and stores the query. It then rebuilds the displayed
 * list in a coroutine. The rebuild holds fetchMutex so it does not interleave with other holders
 * of that lock, and it publishes only a non-empty result.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.helper.getDisplayAbleViewModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.snippet.ViewHolderSearchData
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal fun RestaurantMenuViewModel.onSearchTextChanged(
    text: String?,
    isBackspace: Boolean,
) {
    // Sent on every text change, before any filtering happens.
    AnalyticsEvent(
        "menu_search_tap",
        "menu_screen",
        AppPreferences2.getResId(),
        AppPreferences2.getUserId()
    ).send()
    // The tab strip row is swapped for a fresh one for the selected tab, keeping its existing
    // layout.
    val pos = originalDataList.indexOfFirst { it is ViewHolderSearchData }
    // getOrNull turns a missing search row (index -1) into null, so the swap is skipped.
    val newViewHolderSearchData = originalDataList.getOrNull(pos)
    if (newViewHolderSearchData is ViewHolderSearchData) {
        // Falls back to the current row when no filter matches selectedTab; the old
        // layoutConfigData is copied so the row keeps its spacing.
        val newSearchItem =
            dataCurator.findFilterByKey(selectedTab) ?: newViewHolderSearchData
        newSearchItem.layoutConfigData = newViewHolderSearchData.layoutConfigData
        originalDataList[pos] = newSearchItem
    }
    // Stored untrimmed; only the filter call trims it, and null becomes an empty query.
    searchQuery = text
    // With an empty source list no work is launched.
    if (originalDataList.isNotEmpty()) viewModelScope.launch {
        fetchMutex.withLock {
            val keyedVms = dataCurator.getDisplayAbleViewModel(
                list = originalDataList,
                searchQuery = (text ?: "").trim(),
                activeFilter = activeFilter,
                shouldResetSearchRv = isBackspace,
            )
            // A null or empty result leaves the current items on screen, so a query that matches
            // nothing changes nothing.
            if (!keyedVms.isNullOrEmpty()) {
                displayDataList = keyedVms
                itemsLiveData.value = Resource.success(data = keyedVms.toList())
            }
        }
    }
}
