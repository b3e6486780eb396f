/*
 * Declares the contract a payment helper fulfils: building pre-order, post-order and
 * default-method requests; starting, making, retrying and cancelling payments; producing cart
 * button states; and judging place-order, payment and status responses. Methods marked suspend
 * must be called from a coroutine. The pay-bill step type is nested in BasePaymentHelperImpl, so
 * this interface depends on that class.
 */
package payments.zomato.paymentkit.basePaymentHelper

import android.content.Context
import android.content.Intent
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericPaymentData
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

interface BasePaymentHelper {
    fun getPreMakeOrderModel(): PreOrderPaymentRequest
    fun getPostOrderPaymentRequest(): PostOrderPaymentRequest
    /**
     * Suspends, accepts null SDK data, and reports its outcome only as a Boolean.
     */
    suspend fun start(paymentSdkData: GenericPaymentSdkData?): Boolean
    /**
     * The flag is a nullable Boolean defaulting to null, so callers can omit it and
     * implementations see three states rather than two.
     */
    fun cancelPayment(isFromRetryFlow: Boolean? = null)
    /**
     * The step type is nested in BasePaymentHelperImpl rather than declared here.
     */
    fun payBill(step: BasePaymentHelperImpl.PayBillStep)
    fun openNoCvvFlow(noCvvDetailsData: NoCvvDetailsData?)
    fun closeNoCvvFlow()
    fun onDefaultPaymentMethodChanged()
    fun getCartButtonPaymentData(paymentMethodModel: PaymentInstrument): GenericPaymentData?
    fun getPlaceOrderCartButtonData(): GenericCartButtonData?
    fun getBothLoadersCartButtonData(): GenericCartButtonData?
    fun getPayBillInProgressCartButtonData(): GenericCartButtonData?
    fun onChangePaymentClicked()
    fun changePaymentMethodCartButtonData(): GenericCartButtonData?
    fun addPaymentMethodCartButtonData(): GenericCartButtonData?
    fun getPhoneVerificationCartButtonData(): GenericCartButtonData?
    suspend fun getDefaultPaymentMethod(): Boolean
    fun getDefaultPaymentMethodRequest(): DefaultPaymentMethodRequest
    fun updateCartButtonData()
    fun showRetryPaymentMethodsScreen(
        requiredModel: PaymentInstrument,
        retryPaymentRequest: RetryPaymentRequest
    )

    fun retryPayment()
    fun getPaymentHash(): String
    fun getOrderId(): String
    suspend fun makePayment(context: Context, paymentInstrument: PaymentInstrument): PaymentCompleteInfo
    /**
     * Every parameter defaults to null, so showPaymentFailure() can be called with no arguments.
     */
    fun showPaymentFailure(title: String? = null, message: String? = null, actionData: ActionItemData? = null)
    /**
     * Takes the same three values an Android activity result delivers; data is nullable because a
     * result may carry no Intent.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Suspends like makePayment but returns a MakePaymentWithRetryCompleteInfo instead of a
     * PaymentCompleteInfo.
     */
    suspend fun makePaymentWithRetry(
        context: Context,
        paymentInstrument: PaymentInstrument
    ): MakePaymentWithRetryCompleteInfo
    fun isNextActionPlaceOrder(): Boolean
    fun startPayBill()
    /**
     * These validators return the error message of a response that cannot be used, and null for
     * one that can.
     */
    fun isMakeOrderResponseInvalid(response: PlaceOrderResponse): String?
    fun handleMakeOrderFailure(response: PlaceOrderResponse, phoneNumber: String)
    fun handleMakeOrderSuccess(response: PlaceOrderResponse)
    fun isMakePaymentResponseInvalid(response: PaymentCompleteInfo): String?
    fun isPaymentStatusResponseInvalid(response: NetworkResource<out PaymentStatusResponse>?): String?
    fun handleCartRefreshingState()
    fun getPaymentFailureData(): CartPaymentFailureData?
    fun getPaymentConfigParams(): String
    fun isNextActionShowCancelAndPlaceOrder(): Boolean
    fun onCheckoutClicked()
}
