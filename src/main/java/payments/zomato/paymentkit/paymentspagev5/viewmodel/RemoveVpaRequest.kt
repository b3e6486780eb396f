/*
 * Removes a saved VPA by passing its id, converted to a string, into the request built by
 * PaymentOptionsUtils. Once the call returns, the loading state ends. A valid response goes to
 * handleRemoveVpaResponse, and an invalid one posts a failure toast.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.commons.helpers.ResourceUtils
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

internal suspend fun PaymentsOptionsViewModelImpl.removeVpaRequest(vpaId: Int) {
    fetcher.removeVpa(PaymentOptionsUtils.makeRemoveVPARequest(vpaId.toString()))
        .apply { dataLoadedState() }
        .takeUnless { PaymentOptionsUtils.isResponseInvalid(it) }
        ?.run {
            handleRemoveVpaResponse(body())
        } ?: run {
        showToastLD.postValue(ResourceUtils.getString(R.string.payments_failed_to_remove_vpa))
    }
}
