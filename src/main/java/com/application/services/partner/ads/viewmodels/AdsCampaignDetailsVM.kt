package com.application.services.partner.ads.viewmodels

/** The campaign details view model, under the short name the trends continuation uses. */
typealias AdsCampaignDetailsVM = AdsCampaignDetailsViewModel
