package com.application.services.partner.screens.verifyotpbottomsheet

import com.application.services.partner.data.Resource

internal suspend fun OtpViewModel.verifyOtpCoroutine(currentOtp: String) {
    otpResult.value = Resource.loading()
    // Uses the hash from the most recent successful send; a successful result is passed on to
    // onOtpSubmitted with the action type and its token.
    repo.verifyOtp(lastOtp, actionType, currentOtp)
        .onSuccess { onOtpSubmitted(actionType, it.token) }
        .onFailure { otpResult.value = Resource.error(it.message) }
}
