/*
 * Ignores its Int argument and launches a new GetContractGuidelineCoroutine in the contract
 * guideline view model's scope on every invocation.
 */
package com.application.services.partner.ads.view

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.viewmodels.GetContractGuidelineCoroutine
import kotlinx.coroutines.launch

class ContractGuidelinesLaunchHandler(private val fragment: AdsContractGuidelinesFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val viewModel = fragment.contractGuidelineVM
        viewModel.viewModelScope.launch(block = GetContractGuidelineCoroutine(viewModel, null))
    }
}
