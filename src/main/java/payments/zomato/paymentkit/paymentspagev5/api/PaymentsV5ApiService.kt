/*
 * Declares the Retrofit endpoints the payments page uses to load payment options and wallets, and
 * to add or remove cards, VPAs and wallets. Each call is a suspend function that POSTs a prebuilt
 * OkHttp RequestBody and returns the raw Retrofit Response. Callers therefore read the status and
 * body themselves instead of catching exceptions for non-2xx replies. Relative paths resolve
 * against the base URL of the Retrofit instance that creates this interface.
 */
package payments.zomato.paymentkit.paymentspagev5.api

import okhttp3.RequestBody

import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface PaymentsV5ApiService {

    /**
     * Headers default to an empty map, which adds nothing, so callers pass extra headers only when
     * the request needs them.
     */
    @POST("get_payment_methods_v5")
    suspend fun fetchPaymentMethods(@Body body: RequestBody,
                                    @HeaderMap headers: Map<String, String> = HashMap()
    )
            : Response<PaymentOptionsPageResponseWrapper>

    @POST("get_all_wallets")
    suspend fun fetchAllWallets(
        @Body body: RequestBody
    ): Response<GetAllWalletsResponseWrapper>

    @POST("remove_card")
    suspend fun deleteCard(@Body openBillRequestBody: RequestBody):
            Response<APIResponseContainer<CardResponse>>

    @POST("verify_and_save_vpa")
    suspend fun addVPA(@Body openBillRequestBody: RequestBody): Response<AddVPAResponse.Container>

    @POST("link_wallet")
    suspend fun linkWallet(@Body openBillRequestBody: RequestBody):
            Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>

    @POST("remove_wallet")
    suspend fun removeWallet(@Body openBillRequestBody: RequestBody):
            Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>

    @POST("add_wallet")
    suspend fun addWallet(@Body openBillRequestBody: RequestBody,
                          @HeaderMap headers: Map<String, String> = HashMap()
    ):
            Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>

    /**
     * Posts a preference change to the payment preference override path and returns the generic
     * response container.
     */
    @POST("payment_pref_override")
    suspend fun fetchBankStatus(
        @Body changePreferenceRequestBody: RequestBody
    ): Response<GSONGenericResponseObject.GsonGenericResponseContainer>

    @POST("remove_user_vpa")
    suspend fun removeVPA(
        @Body removeVpaRequestBody: RequestBody
    ): Response<GSONGenericResponseObject.GsonGenericResponseContainer>

    @POST
    suspend fun fetchPaymentOptionsBottomSheetResponse(@Url url: String, @Body body: RequestBody)
            : Response<PaymentOptionsPageResponseWrapper>
}
