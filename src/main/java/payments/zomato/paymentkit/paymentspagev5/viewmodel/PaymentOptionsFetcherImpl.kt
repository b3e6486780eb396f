package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.api.PaymentsV5ApiService
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import retrofit2.Response

/**
 * [PaymentOptionsFetcher] over the page's Retrofit service; it adds no caching or error handling.
 */
class PaymentOptionsFetcherImpl(private val apiService: PaymentsV5ApiService) : PaymentOptionsFetcher {

    override suspend fun fetchPaymentOptionsPageData(request: PaymentOptionsUtils.PageRequest): Response<PaymentOptionsPageResponseWrapper> =
        apiService.fetchPaymentMethods(request.body, request.headers)

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchPageData(requestBody: FormBody, headerMap: Map<String, String>?): Response<PaymentOptionsPageResponseWrapper?> =
        apiService.fetchPaymentMethods(requestBody, headerMap.orEmpty()) as Response<PaymentOptionsPageResponseWrapper?>

    override suspend fun fetchPaymentOptionsBottomSheetData(url: String, requestData: FormBody): Response<PaymentOptionsPageResponseWrapper> =
        apiService.fetchPaymentOptionsBottomSheetResponse(url, requestData)

    override suspend fun fetchAllWalletsData(requestBody: FormBody): Response<GetAllWalletsResponseWrapper> =
        apiService.fetchAllWallets(requestBody)

    override suspend fun getAllWallets(): List<GetAllWalletsItem> = try {
        apiService.fetchAllWallets(PaymentOptionsUtils.makeGetAllWalletsRequest(PaymentOptionsPageType.SELECT))
            .takeIf { it.isSuccessful }?.body()?.response?.items.orEmpty()
    } catch (e: Exception) {
        emptyList()
    }

    override suspend fun addVpa(formBody: FormBody): Response<AddVPAResponse.Container> = apiService.addVPA(formBody)

    override suspend fun addVpa(vpa: String): AddVPAResponse.Container? = try {
        apiService.addVPA(PaymentOptionsUtils.makeAddVpaRequest(vpa)).takeIf { it.isSuccessful }?.body()
    } catch (e: Exception) {
        null
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun addWallet(
        body: FormBody,
        headers: Map<String, String>?
    ): Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?> =
        apiService.addWallet(body, headers.orEmpty()) as Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?>

    override suspend fun linkWallet(formBody: FormBody): Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> =
        apiService.linkWallet(formBody)

    override suspend fun removeCard(body: FormBody): Response<APIResponseContainer<CardResponse>> = apiService.deleteCard(body)

    override suspend fun removeVpa(body: FormBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer> =
        apiService.removeVPA(body)

    override suspend fun removeWallet(body: FormBody): Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer> =
        apiService.removeWallet(body)

    override suspend fun updateBankStatusV2(body: FormBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer> =
        apiService.fetchBankStatus(body)
}
