/*
 * Requests leads for a video ad and reports them through dialogLiveData: loading first, then the
 * response's dialog data on success or the failure message on error.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.repos.generateLeadsForVideoAds
import com.application.services.partner.data.Resource

suspend fun AdsInfoViewModel.generateLeadForVideoAds(adsId: String?) {
    dialogLiveData.value = Resource.loading(null)
    // A non-numeric adsId throws here, before any result is posted.
    val result = repository.generateLeadsForVideoAds(adsId?.toInt())
    if (result.isSuccess) {
        result.getOrThrow().run {
            data?.dialogData?.let { dialogLiveData.value = Resource.success(it) }
        }
    }
    result.exceptionOrNull()?.let {
        dialogLiveData.value = Resource.error(it.message, null)
    }
}
