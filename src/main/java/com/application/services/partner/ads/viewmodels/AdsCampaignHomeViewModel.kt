package com.application.services.partner.ads.viewmodels

/** The ads home screen's view model, under the name the factory and the tracking screen use. */
typealias AdsCampaignHomeViewModel = AdsCampaignHomeVM
