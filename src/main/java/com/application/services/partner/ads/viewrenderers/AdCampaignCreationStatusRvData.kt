package com.application.services.partner.ads.viewrenderers

/** The campaign creation status row: [AdCampaignCreationStatusRVData]. */
typealias AdCampaignCreationStatusRvData = AdCampaignCreationStatusRVData
