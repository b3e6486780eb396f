/*
 * Groups the carousel's banners by tab: items are indexed by stable id, each tab's banner ids are
 * resolved against that index, and the result is keyed by the host of the tab's parsed id, each
 * entry sharing the banner's auto-scroll flag.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.utils.parseUriSafe
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Maps [carouselBanner] into a Map<TabHost, CarouselBannerRVData>.
 * Encapsulates the mapping logic between tab representation and banner items in [carouselBanner].
 */
internal suspend fun TabbedActivityViewModel.CarouselMapForTabsContinuation(): Map<String, CarouselBannerRVData> {
    val tabBannerMap = mutableMapOf<String, List<ListItem>>()
    val tabs = carouselBanner?.tabRepresentation
    val tabIdMap = carouselBanner?.bannerItems?.associateBy {
        it.getStableId()
    }

    // Tabs with null bannerIds are skipped, and ids with no matching item are dropped, so a tab
    // can map to an empty list.
    tabs?.forEach { tab ->
        val tabBannerId = tab.bannerIds?.mapNotNull { id -> tabIdMap?.get(id.toString()) } ?: return@forEach
        val tabId = tab.id?.parseUriSafe()?.host
        // A tab without a parsable host is left out, and a later tab with the same host replaces
        // an earlier one.
        if (tabId != null) {
            tabBannerMap[tabId] = tabBannerId
        }
    }
    val tabVal = hashMapOf<String, CarouselBannerRVData>()
    tabBannerMap.forEach { (key, _) ->
        carouselBanner?.let { banner ->
            tabVal[key] =
                CarouselBannerRVData(isAutoScroll = banner.isAutoScroll, tabBannerMap[key])
        }
    }
    // A null carouselBanner gives an empty map.
    return tabVal
}
