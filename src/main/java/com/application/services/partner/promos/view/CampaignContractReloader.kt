/*
 * Reload callback that ignores the position and launches a campaign contract fetch coroutine in
 * the view model scope of the fragment's campaign contract view model.
 */
package com.application.services.partner.promos.view

import androidx.lifecycle.viewModelScope
import com.application.services.partner.promos.viewmodels.CampaignContractFetchCoroutine
import kotlinx.coroutines.launch

class CampaignContractReloader(val fragment: CampaignContractFragment) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val viewModel = fragment.campaignContractVM
        viewModel.let {
            it.viewModelScope.launch(block = CampaignContractFetchCoroutine(it))
        }
    }
}
