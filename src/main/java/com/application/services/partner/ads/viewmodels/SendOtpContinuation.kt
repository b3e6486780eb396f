/*
 * Requests an OTP for a phone and order, posting loading to budgetState, then either the returned
 * OTP data or the failure's message.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.data.Resource

internal suspend fun AdsVerifyOTPVM.SendOtpContinuation(
    phone: String,
    orderId: Int?,
    seenCount: Int?
) {
    budgetState.value = Resource.loading()
    repository.sendOTP(phone, orderId, seenCount).apply {
        getOrNull()?.otpData?.let {
            budgetState.value = Resource.success(it)
        }
        exceptionOrNull()?.let { exception ->
            budgetState.value = Resource.error(exception.message, null)
        }
    }
}
