package com.application.services.partner.ads.viewmodels

/**
 * The campaign contract screen's curator. The screen creates it with its view model; the contract
 * rows themselves are built by CampaignContractLoadJob, so it has nothing of its own to curate.
 */
class AdsCampaignContractCurator
