package payments.zomato.paymentkit.tracking

import com.library.zomato.jumbo2.tables.AnimationStateStatus
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.FlowState
import com.library.zomato.jumbo2.tables.PaymentApiStatus
import com.library.zomato.jumbo2.tables.PaymentFlowType
import com.library.zomato.jumbo2.tables.PaymentMethodType
import com.library.zomato.jumbo2.tables.PremiumCheckoutEventName
import com.library.zomato.jumbo2.tables.SuggestedFlowType

import payments.zomato.paymentkit.common.PaymentsGlobalStore

/**
 * Returns an empty string, never null, for false or null, so the result can be concatenated
 * directly into a label.
 */
fun getNoCvvFlowString(isNoCvvFlow: Boolean?): String {
    return if (isNoCvvFlow == true) {
        "NoCVV"
    } else {
        ""
    }
}

/**
 * Any status other than the three exact lowercase strings, including null, is reported as
 * UNSPECIFIED rather than failing.
 */
fun getPaymentApiStatus(status: String?): PaymentApiStatus {
    return when (status) {
        "success" -> PaymentApiStatus.PAYMENT_API_STATUS_SUCCESS
        "failed" -> PaymentApiStatus.PAYMENT_API_STATUS_FAILED
        "pending" -> PaymentApiStatus.PAYMENT_API_STATUS_PENDING
        else -> PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED
    }
}

/**
 * The same "bank_transfer" string also appears as a payment method type; this mapping covers only
 * the flow dimension.
 */
fun getPaymentFlowTypeEnum(flowType: String?): PaymentFlowType {
    return when (flowType) {
        "bank_transfer" -> PaymentFlowType.PAYMENT_FLOW_TYPE_BANK_TRANSFER
        "native_otp" -> PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP
        "upi" -> PaymentFlowType.PAYMENT_FLOW_TYPE_UPI
        "direct_polling" -> PaymentFlowType.PAYMENT_FLOW_TYPE_DIRECT_POLLING
        "redirection" -> PaymentFlowType.PAYMENT_FLOW_TYPE_REDIRECTION
        else -> PaymentFlowType.PAYMENT_FLOW_TYPE_UNSPECIFIED
    }
}

fun getPaymentMethodTypeEnum(paymentMethodType: String?): PaymentMethodType {
    // Both singular and plural spellings ("third_party_wallet" and "third_party_wallets",
    // "postpaid_wallet" and "postpaid_wallets") map to the same enum, so either string from the
    // backend is counted together. Matching is exact and case-sensitive, so "UPI" falls to
    // UNSPECIFIED.
    return when (paymentMethodType) {
        "upi_collect" -> PaymentMethodType.PAYMENT_METHOD_TYPE_UPI_COLLECT
        "zomato_credits" -> PaymentMethodType.PAYMENT_METHOD_TYPE_ZOMATO_CREDITS
        "topup_wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_TOPUP_WALLET
        "sodexo_checkout" -> PaymentMethodType.PAYMENT_METHOD_TYPE_SODEXO_CHECKOUT
        "bank_transfer" -> PaymentMethodType.PAYMENT_METHOD_TYPE_BANK_TRANSFER
        "card_on_delivery" -> PaymentMethodType.PAYMENT_METHOD_TYPE_CARD_ON_DELIVERY
        "third_party_wallets" -> PaymentMethodType.PAYMENT_METHOD_TYPE_THIRD_PARTY_WALLETS
        "wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_WALLET
        "pay_later" -> PaymentMethodType.PAYMENT_METHOD_TYPE_PAY_LATER
        "postpaid_wallets" -> PaymentMethodType.PAYMENT_METHOD_TYPE_POSTPAID_WALLETS
        "upi" -> PaymentMethodType.PAYMENT_METHOD_TYPE_UPI
        "card" -> PaymentMethodType.PAYMENT_METHOD_TYPE_CARD
        "cash" -> PaymentMethodType.PAYMENT_METHOD_TYPE_CASH
        "qpay" -> PaymentMethodType.PAYMENT_METHOD_TYPE_QPAY
        "zapm" -> PaymentMethodType.PAYMENT_METHOD_TYPE_ZAPM
        "mbway" -> PaymentMethodType.PAYMENT_METHOD_TYPE_MBWAY
        "pay_on_delivery" -> PaymentMethodType.PAYMENT_METHOD_TYPE_PAY_ON_DELIVERY
        "third_party_wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_THIRD_PARTY_WALLETS
        "postpaid_wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_POSTPAID_WALLETS
        "netbanking" -> PaymentMethodType.PAYMENT_METHOD_TYPE_NETBANKING
        else -> PaymentMethodType.PAYMENT_METHOD_TYPE_UNSPECIFIED
    }
}

/**
 * The key "retry_payment" is singular while the enum is RETRY_PAYMENTS; the key has to stay as
 * written for it to match.
 */
fun getSuggestedFlowTypeEnum(flowType: String?): SuggestedFlowType {
    return when (flowType) {
        "retry_payment" -> SuggestedFlowType.SUGGESTED_FLOW_TYPE_RETRY_PAYMENTS
        "suggested_payments_options" -> SuggestedFlowType.SUGGESTED_FLOW_TYPE_SUGGESTED_PAYMENTS_OPTIONS
        else -> SuggestedFlowType.SUGGESTED_FLOW_TYPE_UNSPECIFIED
    }
}

/**
 * The exception is dropped when no tracking implementation is registered.
 */
fun trackException(exception: Exception, momKey: String?) {
    PaymentsGlobalStore.globalTrackingImpl?.let { trackingImpl ->
        trackingImpl.trackException(exception, momKey)
    }
}

fun trackNCV(
    screenType: String,
    displayString: String? = "",
    screenVariant: String? = "",
    eventCategory: String? = "",
    caughtException: Exception? = null,
    uncaughtException: Throwable? = null,
    momKey: String? = null
) {
    // Nothing is sent when PaymentsGlobalStore.paymentSdkCommunicator is null, so calls made
    // before it is set are silently dropped. Caught and uncaught failures travel in separate
    // parameters, so callers pass at most the one they have.
    PaymentsGlobalStore.paymentSdkCommunicator?.trackNCV(
        screenType,
        displayString,
        screenVariant,
        eventCategory,
        caughtException,
        uncaughtException,
        momKey
    )
}

@JvmOverloads
fun track(
    eventName: EventName,
    paymentApiStatus: PaymentApiStatus = PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED,
    flowState: FlowState = FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
    paymentMethodType: PaymentMethodType = PaymentMethodType.PAYMENT_METHOD_TYPE_UNSPECIFIED,
    paymentMethodId: String? = null,
    paymentsHash: String? = null,
    suggestedFlowType: SuggestedFlowType = SuggestedFlowType.SUGGESTED_FLOW_TYPE_UNSPECIFIED,
    paymentFlowType: PaymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_UNSPECIFIED,
    orderId: String? = null,
    amount: String? = null,
    trackId: String? = null,
    endpointUrl: String? = null,
    checkoutUrl: String? = null,
    responseUrl: String? = null,
    apiMessage: String? = null,
    authTypeOtp: Boolean? = null,
    retryCount: Int? = null,
    pollInterval: Int? = null,
    responseCode: Int? = null,
    triggerSource: String? = null,
    failureReason: String? = null,
    failureExceptionStacktrace: String? = null,
    failureExceptionType: String? = null,
    executionFlowInfo: String? = null,
    isNoCvvFlow: Boolean? = null,
    isFallbackPaymentMethod: Boolean? = null
) {
    // If PaymentsGlobalStore.globalTrackingImpl is null the event is dropped without error.
    // Arguments are passed by position, so adding or reordering a parameter here must match
    // trackData's signature exactly, or values land in the wrong columns.
    PaymentsGlobalStore.globalTrackingImpl?.trackData(
        eventName,
        paymentApiStatus,
        flowState,
        paymentMethodType,
        paymentMethodId,
        paymentsHash,
        suggestedFlowType,
        paymentFlowType,
        orderId,
        amount,
        trackId,
        endpointUrl,
        checkoutUrl,
        responseUrl,
        apiMessage,
        authTypeOtp,
        retryCount,
        pollInterval,
        responseCode,
        triggerSource,
        failureReason,
        failureExceptionStacktrace,
        failureExceptionType,
        executionFlowInfo,
        isNoCvvFlow,
        isFallbackPaymentMethod
    )
}

/**
 * Premium checkout events go to a separate trackData overload, so they share none of the
 * payment-flow fields above.
 */
@JvmOverloads
fun track(
    eventName: PremiumCheckoutEventName,
    animationStateStatus: AnimationStateStatus = AnimationStateStatus.ANIMATION_STATE_UNSPECIFIED,
    orderId: String? = null,
    resId: String? = null,
    amount: String? = null,
    isPremiumCheckout: Boolean? = null,
    billPaymentId: String? = null,
    secondsElapsed: Double? = null,
    failureReason: String? = null,
    failureExceptionStacktrace: String? = null,
    failureExceptionType: String? = null
) {
    PaymentsGlobalStore.globalTrackingImpl?.trackData(
        eventName,
        animationStateStatus,
        orderId,
        resId,
        amount,
        isPremiumCheckout,
        billPaymentId,
        secondsElapsed,
        failureReason,
        failureExceptionStacktrace,
        failureExceptionType
    )
}

/**
 * This is a generic event with four free-form slots; what each field means depends on eName.
 */
@JvmOverloads
fun track(
    eName: String,
    field1: String? = null,
    field2: String? = null,
    field3: String? = null,
    field4: String? = null
) {
    PaymentsGlobalStore.globalTrackingImpl?.trackData(
        eName,
        field1,
        field2,
        field3,
        field4
    )
}
