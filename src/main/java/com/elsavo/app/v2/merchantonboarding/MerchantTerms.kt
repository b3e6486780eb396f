package com.elsavo.app.v2.merchantonboarding

/**
 * Lambda to handle the resToken result:
 * 1. non-null resToken - store it and fetch the outlet status
 * 2. null - show generic error
 */
class MerchantTerms(
    private val fragment: MerchantTCFragment,
) : (String?) -> Unit {

    override fun invoke(resToken: String?) {
        with(fragment) {
            // The dialog is dismissed before branching, so it closes on both success and failure.
            progressDialog?.dismiss()
            when (resToken) {
                null -> {
                    showGenericError()
                }
                else -> {
                    (viewModel.interactor as MerchantTCInteractor).resToken = resToken
                    viewModel.getOutletStatus()
                }
            }
        }
    }
}
