/*
 * Holds one tab's ad performance content as a list item: an optional tab title, two lists of
 * metric cards (perfMetrics and dummyPerfMetrics) and an error URL.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.uikit.snippet.CardWithTitleImageRvData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class AdPerformanceInfoRvData(
    val tabTitle: String? = null,
    val perfMetrics: List<CardWithTitleImageRvData>? = null,
    val dummyPerfMetrics: List<CardWithTitleImageRvData>? = null,
    val errorUrl: String? = null
) : ListItem {
    /**
     * The tab title is the ID when set; otherwise the data class hashCode is used, so an untitled
     * item's ID changes whenever any of its fields changes.
     */
    override fun getStableId(): String = tabTitle ?: hashCode().toString()
}
