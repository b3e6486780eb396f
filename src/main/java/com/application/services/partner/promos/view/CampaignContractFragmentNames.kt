package com.application.services.partner.promos.view

/** A new contract screen, under the name the preview page opens it by. */
fun CampaignContractFragment.Companion.newInstance(): CampaignContractFragment = CampaignContractFragment()
