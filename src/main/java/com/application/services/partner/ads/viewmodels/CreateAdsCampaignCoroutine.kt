/*
 * Runs the create-campaign request inside a liveData builder scope. It emits loading first, then
 * either success with the response or error with the failure's message and no data. The class
 * wraps the same extension as a suspend function object, so it can be passed wherever a liveData
 * block is expected.
 */
package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.ads.models.network.ads.createads.CreateAdCampaignResponse
import com.application.services.partner.data.Resource

suspend fun LiveDataScope<Resource<CreateAdCampaignResponse>>.createAdsCampaignCoroutine(
    viewModel: AdsRenewBillingVM,
    request: BillingRequestData
) {
    // Loading is emitted before the request, so observers see it even if the call fails at once.
    emit(Resource.loading(null))
    viewModel.repository.createAdsCampaign(request)
        .onSuccess {
            emit(Resource.success(it))
        }.onFailure {
            // Only the failure's message is kept, and it can be null.
            emit(Resource.error(it.message, null))
        }
}

/** The campaign request of [request] as a liveData block (the renew page's confirm starts it so). */
class CreateAdsCampaignCoroutine(
    private val viewModel: AdsRenewBillingVM,
    private val request: BillingRequestData
) : suspend (LiveDataScope<Resource<CreateAdCampaignResponse>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<CreateAdCampaignResponse>>) =
        scope.createAdsCampaignCoroutine(viewModel, request)
}
