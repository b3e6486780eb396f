/*
 * Requests an OTP and posts it to otpEvent, or posts the error to errorEvent. In both cases
 * loadingEvent then goes false.
 */
package com.elsavo.app.v2.creditonboarding

suspend fun CreditOnboardViewModel.getOtpForValidationCoroutine()
{
    repository.getOtpForValidation().apply {
        data?.run {
            otpEvent.value = this
        }?:run{
            errorEvent.value = error
        }
    }
    loadingEvent.value = false
}
