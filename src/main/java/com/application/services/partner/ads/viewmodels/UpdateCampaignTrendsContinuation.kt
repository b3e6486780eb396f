/*
 * Loads trend analytics for one campaign and time filter and publishes them through pageStatus.
 * Loading is posted first; on success the curator fills new lists of tab titles and line charts
 * from the response, and these, the header title and the chosen filter's display text go into a
 * TrendsTabRvData. That data is posted paired with selectedTabIndex; a failure posts the error
 * message without data.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.viewrenderers.LineChartRvData
import com.application.services.partner.ads.viewrenderers.TrendsTabRvData
import com.application.services.partner.data.Resource

internal suspend fun AdsCampaignDetailsVM.updateCampaignTrends(
    campaignId: String?,
    categoryId: Int?,
    activeFilter: Int?,
    dateFrom: Long?,
    dateTo: Long?,
    selectedTabIndex: Int,
) {
    pageStatus.value = Resource.loading(null)

    adsRepository.getAdCampaignTrends(
        campaignId = campaignId,
        categoryId = categoryId,
        timeInterval = activeFilter,
        dateFrom = dateFrom,
        dateTo = dateTo
    ).onSuccess {
        val analyticsContainer = it.data?.data
        val tabTitles: ArrayList<String> = ArrayList<String>()
        val charts: ArrayList<LineChartRvData> = ArrayList<LineChartRvData>()

        curator.extractTabTitles(analyticsContainer, tabTitles)
        curator.extractLineCharts(analyticsContainer, charts)
        val headerTitle: String? = analyticsContainer?.title
        // Uses the trendsFilters entry whose value equals activeFilter; with no match the text is
        // null, while activeFilter itself still becomes the index.
        val displayTimeInterval =
            trendsFilters.find { filter -> filter?.value == activeFilter }?.displayText
        val campaignDetails = TrendsTabRvData(
            headerTitle = headerTitle,
            headerTabTitles = tabTitles,
            activeFilterText = displayTimeInterval,
            activeFilterIndex = activeFilter,
            lineCharts = charts
        )

        // selectedTabIndex is passed through unchanged and is delivered together with the new
        // data.
        pageStatus.value = Resource.success(Pair(selectedTabIndex, campaignDetails))
    }
        .onFailure {
            pageStatus.value = Resource.error(it.message, null)
        }
}
