/*
 * Sends an add-wallet form with the extra headers and then ends the loading state. An invalid
 * response shows the caller's message as a toast; otherwise the body is handled.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import retrofit2.Response

internal suspend fun PaymentsOptionsViewModelImpl.performAddWallet(formBody: FormBody, errorMsg: String) {
    val networkResponse: Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?> = fetcher.addWallet(formBody, additionalHeadersMap);
    dataLoadedState();
    if (PaymentOptionsUtils.isResponseInvalid(networkResponse))
        showToastLD.postValue(errorMsg);
    else
        handleAddWalletResponse(networkResponse.body(), errorMsg);
}
