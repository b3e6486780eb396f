package com.application.services.partner.ads.view

// The retry of each ads screen's empty state is the screen's own reload, under the names the
// shared observers give it.

/** The creation status screen's retry: reloads the status (CreationStatusObserver). */
typealias CreationStatusNoContentListener = CreationStatusObserver

/** The campaign detail screen's retry: reloads the details (AdsCampaignDetailRefresher). */
internal typealias CampaignDetailNoContentListener = AdsCampaignDetailRefresher

/** The contract guidelines screen's retry: loads the guidelines again (ContractGuidelinesLaunchHandler). */
typealias ContractGuidelinesNoContentListener = ContractGuidelinesLaunchHandler

/** The ads home's retry: loads the home's list again (AdsHomeViewModelLauncher). */
typealias AdsHomeNoContentListener = AdsHomeViewModelLauncher
