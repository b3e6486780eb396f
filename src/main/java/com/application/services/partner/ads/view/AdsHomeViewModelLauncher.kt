/*
 * Ignores its Int argument and launches AdsInfoListDataCoroutine in the info view model's scope.
 * It does nothing when infoViewModel is null.
 */
package com.application.services.partner.ads.view

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.viewmodels.AdsInfoListDataCoroutine
import kotlinx.coroutines.launch

class AdsHomeViewModelLauncher(private val fragment: AdsHomeFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.infoViewModel?.let { viewModel ->
            viewModel.viewModelScope.launch(block = AdsInfoListDataCoroutine(viewModel, null))
        }
    }
}
