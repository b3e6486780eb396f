package com.application.services.partner.ads.view

import androidx.lifecycle.Observer

/**
 * The campaign contract screen's empty state: null hides it; 1 (no network), 2 (failed) and 3
 * (nothing to show) show the matching state, whose retry loads the contract again. [kind] 0 is the
 * contract screen (its only user).
 */
class ContractStateObserver(
    private val fragment: AdsCampaignContractFragment,
    private val kind: Int,
) : Observer<Int?> {

    override fun onChanged(value: Int?) {
        if (kind != 0) return
        fragment.binding?.ncv?.updateContent(value, CampaignContractObserver(fragment))
    }
}
