package payments.zomato.paymentkit.paymentspagev5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.amazon.apay.hardened.external.model.APayAuthResponse
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import java.io.Serializable
import java.util.Locale
import okhttp3.FormBody
import okhttp3.RequestBody
import org.json.JSONArray
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.wallets.AmazonPayHelper
import payments.zomato.paymentkit.wallets.CreateWalletFragment
import payments.zomato.paymentkit.wallets.LinkWalletModel
import retrofit2.Response

/**
 * Request bodies and small helpers of the payment options page (v5) and the retry sheet.
 */
object PaymentOptionsUtils {

    /**
     * The option the user picked, handed back to the caller under the payment method key
     * ("saved_card", "upi_collect", "saved_bank", "bank_transfer"...).
     */
    data class ResultData(
        val paymentMethodData: Serializable?,
        val paymentMethod: String
    )

    /**
     * The page-data request: its form body and the extra headers to send with it.
     */
    data class PageRequest(
        val body: FormBody,
        val headers: Map<String, String>
    )

    /**
     * A response is invalid when it is missing, not 2xx, or has no body.
     */
    fun isResponseInvalid(response: Response<*>?): Boolean =
        response == null || !response.isSuccessful || response.body() == null

    fun getVarFromPageType(pageType: PaymentOptionsPageType): String =
        PaymentOptionsActivity.getVarFromPageType(pageType)

    /**
     * The error state of the page: the generic "try again" no-content view.
     */
    fun getNoContentViewData(): NoContentViewData = NoContentViewData(1)

    /**
     * Opens the payment options page (v5 when the server enabled it) for picking a method.
     */
    fun getPaymentsPageIntent(context: Context): Intent =
        if (PaymentsGlobalStore.enablePaymentsPageV5Android == true) {
            Intent(context, PaymentsOptionsActivityV5::class.java)
        } else {
            Intent(context, PaymentOptionsActivity::class.java)
        }

    /**
     * The body of the payment methods request, with the manage-page flag and the retry flag when
     * they apply.
     */
    fun makeGetPaymentOptionsRequest(
        pageType: PaymentOptionsPageType,
        jsonOrderPaymentMethodRequest: PaymentMethodRequest,
        isFromRetryFlow: Boolean? = null
    ): FormBody = FormBody.Builder().apply {
        val request = jsonOrderPaymentMethodRequest
        PaymentHandler.addToForm(this, "amount", request.amount)
        PaymentHandler.addToForm(this, "price_text", request.priceText)
        PaymentHandler.addToForm(this, "city_id", request.cityId)
        PaymentHandler.addToForm(this, "phone", request.phone)
        PaymentHandler.addToForm(this, "subscription_support", request.subscriptionSupport)
        PaymentHandler.addToForm(this, "user_data", request.userData)
        PaymentHandler.addToForm(this, "additional_params", request.additionalParams)
        PaymentHandler.addToForm(this, "online_payments_flag", request.onlinePaymentsFlag)
        request.businessS2SFeatures?.takeIf { it.isNotEmpty() }?.let {
            PaymentHandler.addToForm(this, "business_s2s_features", JSONArray(it).toString())
        }
        request.mandateRegistration?.let { PaymentHandler.addToForm(this, "mandate_registration", it.toString()) }
        request.showWarningBanner?.let { PaymentHandler.addToForm(this, "show_warning_banner", it.toString()) }
        request.applyZomatoBalanceData?.let { PaymentHandler.addToForm(this, "apply_zomato_balance_data", it) }
        if (pageType == PaymentOptionsPageType.MANAGE) {
            PaymentHandler.addToForm(this, "payment_settings_page", "1")
        }
        if (isFromRetryFlow == true) {
            PaymentHandler.addToForm(this, "is_from_retry_flow", "1")
        }
    }.build()

    /**
     * The page-data request of the payment options page: the payment methods body (with
     * "show_dashboard" when asked for) and the page's extra headers. The request goes to the
     * payments host (baseUrl) the service was built for.
     */
    @Suppress("UNUSED_PARAMETER")
    fun makeRequest(
        baseUrl: String?,
        pageType: PaymentOptionsPageType,
        paymentMethodRequest: PaymentMethodRequest,
        showDashboard: Boolean?,
        additionalHeadersMap: Map<String, String>?
    ): PageRequest {
        val body = FormBody.Builder().apply {
            val form = makeGetPaymentOptionsRequest(pageType, paymentMethodRequest)
            for (i in 0 until form.size) {
                add(form.name(i), form.value(i))
            }
            if (showDashboard == true) {
                PaymentHandler.addToForm(this, "show_dashboard", "1")
            }
        }.build()
        return PageRequest(body, additionalHeadersMap.orEmpty())
    }

    fun makeGetAllWalletsRequest(pageType: PaymentOptionsPageType): FormBody = FormBody.Builder().apply {
        if (pageType == PaymentOptionsPageType.MANAGE) {
            PaymentHandler.addToForm(this, "payment_settings_page", "1")
        }
    }.build()

    /** The UPI id is sent in lower case. */
    fun makeAddVpaRequest(vpa: String): FormBody = FormBody.Builder().apply {
        PaymentHandler.addToForm(this, "vpa", vpa.lowercase(Locale.ENGLISH))
    }.build()

    fun makeRemoveVPARequest(vpaId: String?): FormBody = FormBody.Builder().apply {
        PaymentHandler.addToForm(this, "vpa_id", vpaId)
    }.build()

    fun makeRemoveWalletRequest(walletId: String?): FormBody = FormBody.Builder().apply {
        PaymentHandler.addToForm(this, "wallet_id", walletId)
    }.build()

    fun prepareCardDeleteBody(cardId: Int): FormBody = FormBody.Builder().apply {
        PaymentHandler.addToForm(this, "card_id", cardId.toString())
    }.build()

    /** prefStatus is "add" or "remove". */
    fun makePaymentPrefOverrideRequest(id: String?, bankType: String?, prefStatus: String?): FormBody =
        FormBody.Builder().apply {
            PaymentHandler.addToForm(this, "payment_method_id", id)
            PaymentHandler.addToForm(this, "payment_method_type", bankType)
            PaymentHandler.addToForm(this, "pref_status", prefStatus)
        }.build()

    /**
     * Adds a wallet of the subtype's type; phone is the number typed on the page, and
     * addWalletData what the subtype asks to be sent along.
     */
    fun makeAddWalletRequest(subtype: Subtype, phone: String? = null, addWalletData: String? = null): FormBody =
        FormBody.Builder().apply {
            PaymentHandler.addToForm(this, "type", subtype.type)
            PaymentHandler.addToForm(this, "phone", phone)
            PaymentHandler.addToForm(this, "add_wallet_data", addWalletData)
        }.build()

    /**
     * Links the Amazon Pay wallet once its SDK granted access, with the code verifier of the
     * authorization request.
     */
    @Suppress("UNUSED_PARAMETER")
    fun makeLinkAmazonPayRequest(authResponse: APayAuthResponse, linkData: LinkAmazonPayWalletData?): FormBody =
        FormBody.Builder().apply {
            PaymentHandler.addToForm(this, "wallet_type", "amazon_pay")
            PaymentHandler.addToForm(this, "code_verifier", AmazonPayHelper.currentCodeVerifier)
        }.build()

    /**
     * The arguments of the link-wallet page for the subtype's wallet and the typed phone number.
     */
    fun makeLinkWalletRequest(subtype: Subtype, phone: String, paymentMethodRequest: PaymentMethodRequest): Bundle =
        Bundle().apply {
            putSerializable(
                CreateWalletFragment.ARG_LINK_WALLET_MODEL,
                LinkWalletModel(subtype.type, subtype.displayText, paymentMethodRequest.email, phone)
            )
        }

    /**
     * The retry sheet's request: the order's payment details, the method that failed, and the
     * retry flow's flags.
     */
    fun makeRetryPaymentMethodRequest(
        paymentRequest: PaymentMethodRequest?,
        paymentInstrument: PaymentInstrument?,
        flowType: String?,
        orderId: String?,
        isFallbackPaymentMethod: Boolean?,
        isCheckboxTapped: Boolean?,
        retryPageType: String?
    ): FormBody = FormBody.Builder().apply {
        PaymentHandler.addToForm(this, "phone", paymentRequest?.phone)
        PaymentHandler.addToForm(this, "online_payments_flag", paymentRequest?.onlinePaymentsFlag)
        PaymentHandler.addToForm(this, "amount", paymentRequest?.amount)
        PaymentHandler.addToForm(this, "additional_params", paymentRequest?.additionalParams)
        PaymentHandler.addToForm(this, "subscription_support", paymentRequest?.subscriptionSupport)
        PaymentHandler.addToForm(this, "user_data", paymentRequest?.userData)
        PaymentHandler.addToForm(this, "email", paymentRequest?.email)
        PaymentHandler.addToForm(this, "city_id", paymentRequest?.cityId)
        paymentRequest?.businessS2SFeatures?.takeIf { it.isNotEmpty() }?.let {
            PaymentHandler.addToForm(this, "business_s2s_features", JSONArray(it).toString())
        }
        PaymentHandler.addToForm(this, "current_payment_method_id", paymentInstrument?.paymentMethodId)
        PaymentHandler.addToForm(this, "current_payment_method_type", paymentInstrument?.paymentMethodType)
        PaymentHandler.addToForm(this, "flow_type", flowType)
        PaymentHandler.addToForm(this, "order_id", orderId)
        isFallbackPaymentMethod?.let { PaymentHandler.addToForm(this, "is_fallback_payment_method", it.toString()) }
        isCheckboxTapped?.let { PaymentHandler.addToForm(this, "is_checkbox_tapped", it.toString()) }
        PaymentHandler.addToForm(this, "retry_page_type", retryPageType)
    }.build()

    /**
     * The consent to fall back to cash on delivery, as ticked on the retry sheet.
     */
    fun makeSaveCODPaymentMethodRequest(isCheckboxTapped: Boolean): RequestBody = FormBody.Builder().apply {
        PaymentHandler.addToForm(this, "is_checkbox_tapped", isCheckboxTapped.toString())
    }.build()

    /**
     * Reads "{a=1, b=2}" (a map's toString) or "a=1&b=2" into a map; null or blank gives an
     * empty map.
     */
    fun getParamsMap(params: String?): Map<String, String?> {
        if (params.isNullOrBlank()) return emptyMap()
        val trimmed = params.trim().removePrefix("{").removeSuffix("}")
        val separator = if (trimmed.contains("&")) "&" else ","
        return trimmed.split(separator)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .associate { pair ->
                val index = pair.indexOf('=')
                if (index < 0) pair to null else pair.substring(0, index).trim() to pair.substring(index + 1).trim()
            }
    }
}
