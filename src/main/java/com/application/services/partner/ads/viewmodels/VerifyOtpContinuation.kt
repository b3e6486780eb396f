package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.models.network.ads.createads.VerifyOtpParams
import com.application.services.partner.data.Resource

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
