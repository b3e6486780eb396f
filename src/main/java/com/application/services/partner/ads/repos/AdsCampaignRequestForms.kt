package com.application.services.partner.ads.repos

import com.application.services.partner.ads.models.network.ads.createads.AdsCampaignRequest

/** The payment details request of the campaign [campaignId] for the outlets [resIDList]. */
internal fun AdsCampaignRequest(campaignId: String?, resIDList: List<String>?): AdsCampaignRequest =
    AdsCampaignRequest(campaignId = campaignId, campaignIds = null).apply { this.resIDList = resIDList }
