/*
 * Loads the payment options page from the init model's page type, payment method request, retry
 * flag and headers. An invalid response is tracked and shows the error state; otherwise the body
 * goes to handlePageData.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.tracking.trackNCV
import retrofit2.Response

internal suspend fun PaymentsOptionsViewModelImpl.performFetchPageData() {
    val formBody = PaymentOptionsUtils.makeGetPaymentOptionsRequest(pageType = initModel.pageType, jsonOrderPaymentMethodRequest = initModel.paymentMethodRequest, isFromRetryFlow = initModel.isFromRetryFlow)
    val headers = initModel.headerMap
    val networkResponse: Response<PaymentOptionsPageResponseWrapper?> = fetcher.fetchPageData(requestBody = formBody, headerMap = headers)
    if (PaymentOptionsUtils.isResponseInvalid(networkResponse)) {
        // Tracks the screen name, the error body as a string, the endpoint label, the HTTP message
        // and the status code as text. For example, code 500 is sent as "500".
        trackNCV("PaymentOptionsFragment", networkResponse.errorBody().toString(), "get_payment_methods_v5", networkResponse.message(), errorCode = networkResponse.code().toString())
        displayErrorState()
    } else
        handlePageData(networkResponse.body() as PaymentOptionsPageResponseWrapper?)
}
