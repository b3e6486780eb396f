/*
 * Declares the payment kit's Retrofit endpoints, each a POST to a path relative to the service's
 * base URL. Every method except fallbackPaymentConstant returns a Call, which the caller must
 * execute or enqueue before any request is sent. Most methods take an already built OkHttp
 * RequestBody, so encoding the request is left to the caller, while completePayment and
 * verifyPayment build a form body from @Field values. Response types differ by endpoint
 * (APIResponseContainer, per-model Container classes, Unit or Void), so how a reply is read
 * depends on the method chosen.
 */
package payments.zomato.paymentkit.paymentmethods.repository

import okhttp3.RequestBody
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointResponse
import payments.zomato.paymentkit.banksv2.response.GetBanks
import payments.zomato.paymentkit.cancellation.CancellationResponse
import payments.zomato.paymentkit.cards.request.GenericResponseContainer
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.cards.response.CardValidationResponse
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GetUserDefaultPaymentResponse.GetUserDefaultPayment
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.models.completePayment.CompletePaymentApiResponse
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.models.initializesdk.InitResponse
import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentApiResponse
import payments.zomato.paymentkit.nativeotp.utils.ResendOTPResponse
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import payments.zomato.paymentkit.paymentmethodsv2.response.GetPaymentMethodsV3
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.tokenisation.AlertBoxDataResponse
import payments.zomato.paymentkit.tokenisation.CardTokenisationResponse
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.topupwallet.model.TopUpWalletRechargeIDResponse
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import payments.zomato.paymentkit.wallets.WalletRechargeResponse
import payments.zomato.paymentkit.wallets.ZWalletWrapper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations at runtime, so a path or parameter
 * change here changes the request directly.
 */
interface PaymentsService {
    @POST("get_tokenization_screen")
    fun getTokenisationData(@Body request: RequestBody): Call<APIResponseContainer<CardTokenisationResponse>>

    @POST("get_country_details")
    fun getCountryDetails(@Body requestBody: RequestBody): Call<CountryData.Container?>

    @POST("tokenization_save_consent")
    fun secureMyCard(@Body requestBody: RequestBody): Call<APIResponseContainer<AlertBoxDataResponse>>

    @POST("get_touchpoints_data")
    fun getTouchPointsData(@Body requestBody: RequestBody):
            Call<APIResponseContainer<TouchPointResponse>>

    /**
     * With Call<Unit> the response body is thrown away, so only whether the call succeeded tells
     * the caller anything.
     */
    @POST("single_click_de_enroll")
    fun singleClickDeEnroll(@Body requestBody: RequestBody):
            Call<Unit>

    /**
     * Kotlin fills in the empty map before Retrofit sees the call, so no extra headers are sent
     * unless a caller supplies some; the other endpoints with a header map default the same way.
     */
    @POST("get_user_default_payment")
    fun getUserDefaultPayment(@Body body: RequestBody,
                              @HeaderMap headerMap: Map<String, String> = hashMapOf()): Call<GetUserDefaultPayment?>

    @POST("get_promo_based_payment_methods")
    fun getPromoBasedPaymentMethods(@Body requestBody: RequestBody,
                                    @HeaderMap headerMap: Map<String, String> = HashMap()):
            Call<APIResponseContainer<PromoBasedPaymentMethodsResponse>>

    @POST("cancel_payment")
    fun cancelPayment(@Body req: RequestBody): Call<APIResponseContainer<CancellationResponse>?>


    /**
     * Shares its response type with getAutoPayPaymentMethods, so both the regular and the autopay
     * method lists are parsed by the same model.
     */
    @POST("get_payment_methods_v3")
    fun getPaymentMethodsV3(@Body requestBody: RequestBody,
                            @HeaderMap headerMap: Map<String, String> = HashMap()):
            Call<APIResponseContainer<GetPaymentMethodsV3>>

    /**
     * Being a suspend function, this sends the request as soon as it is called from a coroutine
     * and returns nothing; a failed request surfaces as an exception rather than a Call to
     * inspect.
     */
    @POST("fallback_payment_consent")
    suspend fun fallbackPaymentConstant(@Body requestBody :RequestBody):Unit

    @POST("autopay_payment_methods")
    fun getAutoPayPaymentMethods(@Body requestBody: RequestBody,
                                 @HeaderMap headerMap: Map<String, String> = HashMap()):
            Call<APIResponseContainer<GetPaymentMethodsV3>>

    @POST("get_credit_line_signup_data")
    fun getCreditLineSignUpData(@Body requestBody: RequestBody): Call<APIResponseContainer<CreditLineSignUpData>?>

    @POST("get_retry_payment_methods")
    fun getRetryPaymentMethods(@Body requestBody: RequestBody,
                            @HeaderMap headerMap: Map<String, String> = HashMap()):
            Call<APIResponseContainer<RetryPaymentResponse>>

    @POST("tokenization_bottomsheet_opt_in")
    fun getFullPageOptInData(@Body requestBody: RequestBody):
            Call<APIResponseContainer<FullPageOptInData>>

    /**
     * Both the returned Call and its MakePayment body are typed nullable, so Kotlin callers must
     * check each before use.
     */
    @POST("make_payment")
    fun makePayment(@Body requestBody: RequestBody,
                    @HeaderMap headerMap: Map<String, String> = HashMap()): Call<MakePayment?>?

    @FormUrlEncoded
    @POST("complete_payment")
    fun completePayment(@Field("flow_type") flowType: String?, @Field("track_id") trackId: String?, @Field("data") upiResponse: String?): Call<CompletePaymentApiResponse.Container?>

    @FormUrlEncoded
    @POST("verify_payment_status")
    fun verifyPayment(@Field("track_id") trackId: String?, @Field("retry_count") retryCount: Int): Call<VerifyPaymentApiResponse.Container?>

    /**
     * Returns the same container type as getZomatoWallet, so one parsing path serves both.
     */
    @POST("get_all_wallets")
    fun getAllWallets(@Body request: RequestBody): Call<ZWalletWrapper.Container?>

    @POST("add_wallet")
    fun addWallet(@Body request: RequestBody,
                  @HeaderMap headerMap: Map<String, String> = HashMap()):
            Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?>

    @POST("remove_wallet")
    fun removeWallet(@Body request: RequestBody): Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?>

    @POST("link_wallet")
    fun linkWallet(@Body request: RequestBody): Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer?>

    @POST("get_zomato_wallet")
    fun getZomatoWallet(@Body request: RequestBody): Call<ZWalletWrapper.Container?>

    // placeholder path: the wallet screen's paged history (WalletViewModel); no caller names it
    @POST("get_wallet_history")
    fun getWalletHistory(@Body request: RequestBody): Call<payments.zomato.paymentkit.wallets.model.WalletHistoryResponse.Container?>

    @POST("add_money")
    fun addMoney(@Body requestBody: RequestBody): Call<WalletRechargeResponse.WalletRechargeResponseContainer?>

    /**
     * The container and its TopUpWalletRechargeIDResponse are both nullable, so callers check each
     * level before reading a recharge id.
     */
    @POST("initiate_recharge_order")
    fun getRechargeID(@Body body: RequestBody): Call<APIResponseContainer<TopUpWalletRechargeIDResponse?>?>

    @POST("complete_recharge_order")
    fun completeRechargeOrder(@Body request: RequestBody): Call<GSONGenericResponseObject.GsonGenericResponseContainer?>

    @POST("configure")
    fun configure(@Body request:RequestBody): Call<APIResponseContainer<InitResponse>>

    @POST("get_banks")
    fun fetchBanks(@Body requestBody: RequestBody):
            Call<APIResponseContainer<GetBanks>>

    /**
     * Returns the same APIResponseContainer<InitResponse> as configure, so both replies are read
     * by one model.
     */
    @POST("init")
    fun init(@Body request:RequestBody): Call<APIResponseContainer<InitResponse>>

    @POST("add_card")
    fun addCard(@Body requestBody: RequestBody): Call<GenericResponseContainer>

    @POST("edit_card")
    fun editCard(@Body requestBody: RequestBody): Call<GenericResponseContainer>

    @POST("payment_pref_override")
    fun updateBankStatus(@Body request: RequestBody): Call<GSONGenericResponseObject.GsonGenericResponseContainer?>

    @POST("remove_card")
    fun deleteCard(@Body request: RequestBody): Call<APIResponseContainer<CardResponse>>

    @POST("get_card_validation_data")
    fun getCardValidationList(@Body requestBody: RequestBody):
            Call<CardValidationResponse>

    @POST("verify_and_save_vpa")
    fun addVPA(@Body request: RequestBody): Call<AddVPAResponse.Container?>

    @POST("remove_user_vpa")
    fun removeVPA(@Body request: RequestBody):
            Call<GSONGenericResponseObject.GsonGenericResponseContainer?>


    /**
     * Unlike the other paths this one has a segment, and it is still resolved relative to the base
     * URL, so it ends up one level below it.
     */
    @POST("card/verify_card")
    fun verifyCard(@Body request: RequestBody): Call<MakePayment?>

    @POST("resend_native_otp")
    fun resendOTP(@Body request: RequestBody?): Call<ResendOTPResponse.Container?>

    /**
     * With Call<Void?> no body is parsed, and success is judged from the HTTP status alone, as in
     * sendLazyPayOtp below.
     */
    @POST("resend_complete_payment_otp")
    fun resendLazyPayOtp(@Body request: RequestBody?): Call<Void?>

    @POST("complete_lazypay_payment")
    fun sendLazyPayOtp(@Body request: RequestBody?): Call<Void?>
}
