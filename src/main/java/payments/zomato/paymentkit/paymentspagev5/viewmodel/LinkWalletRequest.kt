/*
 * Sends a link-wallet form through the fetcher and ends the loading state once the call returns. A
 * valid response body goes to handleLinkWalletResponse, while an invalid response posts the
 * caller's errorMessage as a toast.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

internal suspend fun PaymentsOptionsViewModelImpl.linkWalletRequest(formBody: FormBody, errorMessage: String) {
    fetcher.linkWallet(formBody)
        .also { dataLoadedState() }
        .takeUnless { PaymentOptionsUtils.isResponseInvalid(it) }
        ?.run {
            handleLinkWalletResponse(body(), errorMessage)
        } ?: run {
        showToastLD.postValue(errorMessage)
    }
}
