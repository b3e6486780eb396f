package com.application.services.partner.ads.view

/**
 * Reloads the creation status for the fragment's request and campaigns.
 */
class CreationStatusObserver(private val fragment: AdsCampaignCreationStatusFragment) : (Int) -> Unit {

    /**
     * The emitted value is ignored; any emission triggers a reload with the fragment's current
     * requestId and campaignIds.
     */
    override fun invoke(value: Int) {
        with(fragment) {
            adsCreateStatusVM.loadAdsInfoList(requestId, campaignIds)
        }
    }
}
