/*
 * Loads one campaign's details into campaignDetails. It sets a loading state, calls the
 * repository, curates the rows off the main thread and publishes the buttons together with the
 * rows, while header values and trend filters are copied into the view model's fields.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.curator.curateAdsDetailRvData
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.ButtonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AdsCampaignDetailsViewModel.fetchAdCampaignDetails(
    adId: String,
    days: Int?,
    startDate: String?,
    endDate: String?,
    type: String?
) {
    campaignDetails.value = Resource.loading(null)

    val response = repository.getAdsCampaignDetails(adId, days, startDate, endDate, type)
    response.onSuccess {
        val detailsData = it.adsDetailData
        // A successful response without details is shown as an error that carries the response's
        // message.
        if (detailsData == null) {
            campaignDetails.value = Resource.error(it.message, null)
            return@onSuccess
        }
        val buttons: List<ButtonData> = listOfNotNull(detailsData.actionButton?.toButtonData())
        // Only the curation runs on the IO dispatcher; the value is then set back on the caller's
        // context.
        val list = withContext(Dispatchers.IO) {
            curateAdsDetailRvData(detailsData, curator)
        }

        campaignDetails.value = Resource.success(Pair(buttons, list))

        detailsData.startTime?.let { reach = it.toLong() }
        detailsData.endTime?.let { clicks = it.toLong() }
        // Filters are replaced with those of the latest fetch.
        trendsFilters.clear()
        detailsData.lineChartTrends?.filterData?.let { trendsFilters.addAll(it) }
        primaryButton = detailsData.headerButton?.toButtonData()
    }.onFailure {
        campaignDetails.value = Resource.error(it.message, null)
    }

    // Runs after either outcome, so a missing or failed result yields state 1, 2 or 3.
    AdsCampaignDetailsViewModel.updateScreenState(this)
}
