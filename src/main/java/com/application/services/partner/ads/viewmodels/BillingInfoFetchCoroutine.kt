package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The billing info load of the plan [request] as a coroutine body for the view model's scope;
 * nothing is loaded without a plan. [completion] is the continuation slot of the launch form.
 */
class BillingInfoFetchCoroutine(
    private val viewModel: AdsCreateBillingVM,
    private val request: BillingRequestData?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        request?.let { viewModel.BillingInfoContinuation(it) }
    }
}
