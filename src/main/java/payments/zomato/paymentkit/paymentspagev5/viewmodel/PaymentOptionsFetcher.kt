package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import retrofit2.Response

/**
 * The network calls of the payment options page. Every call suspends and must run off the main
 * thread.
 */
interface PaymentOptionsFetcher {

    suspend fun fetchPaymentOptionsPageData(request: PaymentOptionsUtils.PageRequest): Response<PaymentOptionsPageResponseWrapper>

    suspend fun fetchPageData(requestBody: FormBody, headerMap: Map<String, String>?): Response<PaymentOptionsPageResponseWrapper?>

    suspend fun fetchPaymentOptionsBottomSheetData(url: String, requestData: FormBody): Response<PaymentOptionsPageResponseWrapper>

    suspend fun fetchAllWalletsData(requestBody: FormBody): Response<GetAllWalletsResponseWrapper>

    /** The user's wallets, or an empty list when they could not be fetched. */
    suspend fun getAllWallets(): List<GetAllWalletsItem>

    suspend fun addVpa(formBody: FormBody): Response<AddVPAResponse.Container>

    /** Saves the UPI id; null when the call failed. */
    suspend fun addVpa(vpa: String): AddVPAResponse.Container?

    suspend fun addWallet(body: FormBody, headers: Map<String, String>?): Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?>

    suspend fun linkWallet(formBody: FormBody): Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>

    suspend fun removeCard(body: FormBody): Response<APIResponseContainer<CardResponse>>

    suspend fun removeVpa(body: FormBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer>

    suspend fun removeWallet(body: FormBody): Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>

    suspend fun updateBankStatusV2(body: FormBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer>
}
