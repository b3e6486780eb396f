/*
 * Works as an (Int) -> Unit callback that ignores its argument. It launches AdsPreviewLoadJob with
 * campaignValue converted to Int and previewEnabled passed as 1 or 0, and does nothing when the
 * view model is null.
 */
package com.application.services.partner.ads.view

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.viewmodels.AdsPreviewLoadJob
import kotlinx.coroutines.launch

class CampaignPreviewUpdater(val previewFragment: AdsCreatePreviewFragment): (Int) -> Unit {

    override fun invoke(p1: Int) {
      previewFragment.viewModel?.apply {
        viewModelScope.launch(block = AdsPreviewLoadJob(this,
            previewFragment.campaignValue?.toInt(),
            if (previewFragment.previewEnabled.value) 1 else 0))
      }
    }
}
