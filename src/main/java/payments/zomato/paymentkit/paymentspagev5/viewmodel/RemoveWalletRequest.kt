/*
 * Removes a linked wallet by passing its id, converted to a string, into the request built by
 * PaymentOptionsUtils. The loading state ends as soon as the call returns. A valid response body
 * goes to handleRemoveWalletResponse, and an invalid one posts a localized failure toast.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.commons.helpers.ResourceUtils
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

internal suspend fun PaymentsOptionsViewModelImpl.removeWalletRequest(walletId: Int) {
    fetcher.removeWallet(PaymentOptionsUtils.makeRemoveWalletRequest(walletId.toString()))
        .apply { dataLoadedState() }
        .takeUnless { PaymentOptionsUtils.isResponseInvalid(it) }
        ?.run {
            handleRemoveWalletResponse(body())
        } ?: run {
        showToastLD.postValue(ResourceUtils.getString(R.string.payments_failed_to_remove_wallet))
    }
}
