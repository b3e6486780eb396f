/*
 * Turns a campaign response into list rows plus an optional create-ad banner. The rows come from
 * the campaign curator for the given source page. A "view ads history" row may be appended after
 * them, depending on the page, the hide flag and the offset.
 */
package com.application.services.partner.ads.curator

import com.application.services.partner.ads.models.network.ads.CreateAdBanner
import com.application.services.partner.ads.models.network.ads.AdsCampaignResponse
import com.application.services.partner.ads.viewrenderers.ViewAdsHistoryRvData
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

suspend fun curateAdsRVDataList(
    fetchedData: AdsCampaignResponse,
    campaignCurator: AdsCampaignCurator,
    sourcePage: String,
    offset: Int,
    hideViewHistoryRv: Boolean
): Pair<List<ListItem>, CreateAdBanner?> {
    val campaignItems = mutableListOf<ListItem>()
    // Null campaigns are dropped. A missing list stays null and is passed to the curator as such.
    val campaigns = fetchedData.adsCampaignData?.campaigns?.filterNotNull()
    val dataToAdd = campaignCurator.curateAdsPageMiscDataHelper(campaigns, sourcePage)
    if (dataToAdd.isNotEmpty()) {
        campaignItems += dataToAdd
    }
    // The history row is skipped on the campaign history page or when hidden. Otherwise it needs a
    // non-zero offset or at least one curated row. For example, offset 0 with no rows adds
    // nothing, while offset 20 with no rows still adds it.
    if (!(sourcePage == "campaign_history_page") && !hideViewHistoryRv && (offset != 0 || dataToAdd.isNotEmpty())) {
        val viewAdsHistoryRvData = ViewAdsHistoryRvData(
            adsHistoryText = AppContextHolder.mContext.resources.getString(R.string.view_ads_history),
            subText = AppContextHolder.mContext.resources.getString(R.string.ads_history_small)
        )
        campaignItems += viewAdsHistoryRvData
    }
    // Only the first empty-list banner is used. None gives a null banner.
    val createAdBanner = fetchedData.adsCampaignData?.emptyListBanner?.firstOrNull()?.let {
        CreateAdBanner(
            it.title,
            it.subtitle,
            it.imageUrl,
            buttonText = it.buttonText,
            deeplink = it.deeplink
        )
    }
    return campaignItems to createAdBanner
}
