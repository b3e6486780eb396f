/*
 * Requests all wallet options for the init model's page type and passes the body, which may be
 * null, to handleAllWalletsResponseData.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper

internal suspend fun PaymentsOptionsViewModelImpl.performFetchAllWallets() {
    val formBody = PaymentOptionsUtils.makeGetAllWalletsRequest(pageType = initModel.pageType)
    val networkResponse = fetcher.fetchAllWalletsData(requestBody = formBody)

    handleAllWalletsResponseData(networkResponse.body() as GetAllWalletsResponseWrapper?)
}
