package com.application.services.partner.ads.curator

import com.application.services.partner.ads.models.network.ads.AdsCampaignData
import com.application.services.partner.ads.models.network.ads.AdsCampaignResponse
import com.application.services.partner.ads.models.network.ads.CreateAdBanner
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The campaign list pages' curator (running campaigns, history): one campaign card per campaign,
 * built with the shared ads rows of [AdsUtilCurator].
 */
class AdsCampaignCurator {

    /**
     * One card per campaign of [campaigns] that has a header, in the server's order; [sourcePage] is
     * the page the cards report their impressions from.
     */
    fun curateAdsPageMiscDataHelper(campaigns: List<AdsCampaignData>?, sourcePage: String): List<ListItem> =
        campaigns.orEmpty().mapNotNull { campaign ->
            val header = campaign.adsItemHeader ?: return@mapNotNull null
            AdsCampaignItemRvData(
                adsID = campaign.vpAdsID,
                product = campaign.product,
                category = campaign.category,
                resId = campaign.resid,
                resName = campaign.resName,
                adsHeader = header,
                adsStatisticsInfos = AdsUtilCurator.buildDetailItems(header.basicDetails, campaign.adStatSnippet)
                    .filterIsInstance<ListItem>(),
                adsDate = campaign.adsDate,
                filterStatus = campaign.filterStatus,
                adsStatusButtons = campaign.adStatusButtons,
                adCreationStatusData = AdsUtilCurator.buildAdsCreationData(campaign.adCreationStatusData),
                adStatSnippetData = campaign.adStatSnippet,
                viewPerformanceDeeplink = campaign.viewPerformanceDeeplink,
                source = sourcePage,
                bgData = AdsUtilCurator.buildAdsBGData(header),
                requestId = campaign.requestId,
                requestType = campaign.requestType,
            )
        }

    /** The rows of one page of [fetchedData] and its banner (see the top-level curateAdsRVDataList). */
    suspend fun curateAdsRVDataList(
        fetchedData: AdsCampaignResponse,
        sourcePage: String,
        offset: Int,
        hideViewHistoryRv: Boolean,
    ): Pair<List<ListItem>, CreateAdBanner?> =
        curateAdsRVDataList(fetchedData, this, sourcePage, offset, hideViewHistoryRv)
}
