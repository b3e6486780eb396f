/*
 * Adds a UPI ID by sending a form built from the given string through the fetcher. An invalid
 * response shows a failure toast; otherwise the body goes to handleAddVpaResponse.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.commons.helpers.ResourceUtils
import okhttp3.FormBody
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import retrofit2.Response

internal suspend fun PaymentsOptionsViewModelImpl.performAddVpa(vpa: String) {
    val formBody: FormBody = PaymentOptionsUtils.makeAddVpaRequest(vpa)
    val networkResponse: Response<*> = fetcher.addVpa(formBody)
    // This runs before the validity check, so the loading state ends on both failure and success.
    dataLoadedState()
    if (PaymentOptionsUtils.isResponseInvalid(networkResponse)) {
        showToastLD.postValue(ResourceUtils.getString(R.string.payments_failed_to_add_upi_id))
    } else {
        // The body is cast to a nullable container, so a missing body is passed on as null.
        handleAddVpaResponse(networkResponse.body() as AddVPAResponse.Container?)
    }
}
