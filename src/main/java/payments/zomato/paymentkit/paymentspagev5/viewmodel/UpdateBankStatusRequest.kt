/*
 * Sends an add-or-remove preference override for a bank through the fetcher and ends the loading
 * state once the call returns. A valid response body goes to handleBankStatusResponse, and an
 * invalid one posts a null toast.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

internal suspend fun PaymentsOptionsViewModelImpl.updateBankStatusRequest(bank: ZBank?, bankType: String?, actionType: String?) {
    fetcher.updateBankStatusV2(
        PaymentOptionsUtils.makePaymentPrefOverrideRequest(
            bank?.id?.toString(),
            bankType,
            if (actionType == "add") "add" else "remove"
        )
    ).apply { dataLoadedState() }
        .takeIf { !PaymentOptionsUtils.isResponseInvalid(it) }
        ?.run {
            handleBankStatusResponse(body())
        } ?: run {
        showToastLD.postValue(null)
    }
}
