/*
 * Works as an (Int) -> Unit callback. It ignores the Int it receives, and each call starts a new
 * CampaignContractLoadJob in the contract view model's scope.
 */
package com.application.services.partner.ads.view

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.viewmodels.CampaignContractLoadJob
import kotlinx.coroutines.launch

class CampaignContractObserver(val contractFragment: AdsCampaignContractFragment): (Int) -> Unit {

    override fun invoke(p1: Int) {
      contractFragment.campaignContractVM.apply {
        viewModelScope.launch(block = CampaignContractLoadJob(this))
      }
    }
}
