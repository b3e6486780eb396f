package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.models.network.ads.createads.VerifyOtpParams
import com.application.services.partner.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun AdsVerifyOTPVM.VerifyOtpContinuation(
    params: VerifyOtpParams
) {
    paymentState.value = Resource.loading()
    repository.verifyOTP(params).apply {
        // A null success value leaves paymentState in loading.
        getOrNull()?.let {
            paymentState.value = Resource.success(it)
        }
        // On failure the error message replaces loading, with no data kept.
        exceptionOrNull()?.let { exception ->
            paymentState.value = Resource.error(exception.message, null)
        }
    }
}

/**
 * The OTP verification of [params] as a coroutine body for the view model's scope ([completion] is
 * the continuation slot of the launch form; the launch supplies its own).
 */
class VerifyOtpContinuation(
    private val viewModel: AdsTimerViewModel,
    private val params: VerifyOtpParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.VerifyOtpContinuation(params)
}
