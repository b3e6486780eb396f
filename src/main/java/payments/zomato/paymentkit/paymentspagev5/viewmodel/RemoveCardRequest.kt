/*
 * Asks the fetcher to delete a saved card by id and ends the loading state once the call returns.
 * A valid response body goes to handleRemoveCardResponse, and an invalid one posts a localized
 * failed-to-remove-card toast.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.commons.helpers.ResourceUtils
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

internal suspend fun PaymentsOptionsViewModelImpl.removeCardRequest(cardId: Int) {
    fetcher.removeCard(PaymentOptionsUtils.prepareCardDeleteBody(cardId))
        .also { dataLoadedState() }
        .takeUnless { PaymentOptionsUtils.isResponseInvalid(it) }
        ?.run {
            handleRemoveCardResponse(body())
        } ?: run {
        showToastLD.postValue(ResourceUtils.getString(R.string.payments_failed_to_remove_card))
    }
}
