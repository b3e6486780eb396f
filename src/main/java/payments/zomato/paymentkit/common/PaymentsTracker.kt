package payments.zomato.paymentkit.common

import com.library.zomato.jumbo2.tables.AnimationStateStatus
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.FlowState
import com.library.zomato.jumbo2.tables.PaymentApiStatus
import com.library.zomato.jumbo2.tables.PaymentFlowType
import com.library.zomato.jumbo2.tables.PaymentMethodType
import com.library.zomato.jumbo2.tables.PremiumCheckoutEventName
import com.library.zomato.jumbo2.tables.SuggestedFlowType

/**
 * Tracking hooks the host app hands to the payment kit: one function for analytics events
 * (event, four values, service type, label, order id) and one for exceptions (exception, key,
 * service type, kit version). trackData and trackException route through them and do nothing when
 * the host returns null. The structured payment-flow and premium-checkout events go to
 * trackingMethod, which hosts that record those tables override; they are dropped otherwise.
 */
interface PaymentsTracker {

    fun getTrackingMethod(): ((String, String, String, String, String?, String, String?, Int?) -> Unit)?

    fun getExceptionTrackingMethod(): ((Exception, String, String, String) -> Unit)?

    fun trackData(
        eventName: String,
        var1: String? = null,
        payment_error_message: String? = null,
        payment_error_metadata: String? = null,
        var4: String? = null
    ) {
        getTrackingMethod()?.invoke(
            eventName,
            var1.orEmpty(),
            payment_error_message.orEmpty(),
            payment_error_metadata.orEmpty(),
            var4,
            PaymentsGlobalStore.globalServiceType.orEmpty(),
            null,
            null
        )
    }

    fun trackException(throwable: Exception, momKey: String? = null) {
        getExceptionTrackingMethod()?.invoke(
            throwable,
            momKey.orEmpty(),
            PaymentsGlobalStore.globalServiceType.orEmpty(),
            "6.4.4"
        )
    }

    @Suppress("UNUSED_PARAMETER")
    fun trackingMethod(
        eventName: EventName,
        paymentApiStatus: PaymentApiStatus,
        flowState: FlowState,
        paymentMethodType: PaymentMethodType,
        paymentMethodId: String?,
        paymentsHash: String?,
        suggestedFlowType: SuggestedFlowType,
        paymentFlowType: PaymentFlowType,
        orderId: String?,
        amount: String?,
        trackId: String?,
        endpointUrl: String?,
        checkoutUrl: String?,
        responseUrl: String?,
        apiMessage: String?,
        authTypeOtp: Boolean?,
        retryCount: Int?,
        pollInterval: Int?,
        responseCode: Int?,
        triggerSource: String?,
        failureReason: String?,
        failureExceptionStacktrace: String?,
        failureExceptionType: String?,
        executionFlowInfo: String?,
        isNoCvvFlow: Boolean?,
        isNetworkAvailable: Boolean,
        serviceType: String?,
        sdkVersion: String,
        isFallbackPaymentMethod: Boolean? = null,
        firestoreTtlInDays: Int? = null,
        shouldEnableNewRetryPaymentsPageFlow: Boolean? = null
    ) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun trackingMethod(
        eventName: PremiumCheckoutEventName,
        animationStateStatus: AnimationStateStatus,
        orderId: String?,
        resId: String?,
        amount: String?,
        isPremiumCheckout: Boolean?,
        billPaymentId: String?,
        secondsElapsed: Double?,
        failureReason: String?,
        failureExceptionStacktrace: String?,
        failureExceptionType: String?,
        isNetworkAvailable: Boolean,
        serviceType: String?,
        sdkVersion: String
    ) {
    }
}
