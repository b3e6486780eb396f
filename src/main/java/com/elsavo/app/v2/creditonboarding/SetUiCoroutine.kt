/*
 * Fetches the onboarding details and posts them to onboardEvent while keeping them in
 * interactor.onboardData. On failure it posts the error.
 */
package com.elsavo.app.v2.creditonboarding

suspend fun CreditOnboardViewModel.setUiCoroutine()
{
    repository.getOnboardDetails().apply {
        data?.run {
            onboardEvent.value = this
            interactor.onboardData = this
        }?:run{
            errorEvent.value = error
        }
    }
}
