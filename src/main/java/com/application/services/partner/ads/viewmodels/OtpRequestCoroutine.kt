package com.application.services.partner.ads.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A send (or resend, [isResend] 1) of the OTP for the plan request [requestId] with the payment
 * code [paymentType], as a coroutine body for the timer view model's scope (SendOtpContinuation;
 * [completion] is the launch form's continuation slot).
 */
class OtpRequestCoroutine(
    private val viewModel: AdsTimerViewModel,
    private val requestId: String?,
    private val paymentType: Int?,
    private val isResend: Int?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.SendOtpContinuation(requestId.orEmpty(), paymentType, isResend)
}
