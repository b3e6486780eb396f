/*
 * Sends payment tracking events to a PaymentsTracker, and every entry point returns silently when
 * the tracker is null. The two plain functions pass their arguments straight to the tracker's own
 * trackData or trackException. The two extension overloads instead call trackingMethod with the
 * caller's event fields plus values read at call time: network availability, settings held in
 * PaymentsGlobalStore and a fixed string literal. Because of those reads,
 * NetworkInitializer.appContext must be set before either extension overload runs on a non-null
 * tracker.
 */
package payments.zomato.paymentkit.tracking

import com.library.zomato.jumbo2.tables.AnimationStateStatus
import com.library.zomato.jumbo2.tables.EventName
import com.library.zomato.jumbo2.tables.FlowState
import com.library.zomato.jumbo2.tables.PaymentApiStatus
import com.library.zomato.jumbo2.tables.PaymentFlowType
import com.library.zomato.jumbo2.tables.PaymentMethodType
import com.library.zomato.jumbo2.tables.PremiumCheckoutEventName
import com.library.zomato.jumbo2.tables.SuggestedFlowType
import com.zomato.commons.network.NetworkInitializer
import com.zomato.commons.network.utils.NetworkUtils
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.PaymentsTracker

fun trackData(tracker: PaymentsTracker?, eventName: String, pageName: String? = null,
              widgetName: String? = null, tag: String? = null, fieldTag: String? = null) {
    // A null tracker makes the call a no-op, so callers may pass a tracker that was never set.
    tracker ?: return

    tracker.trackData(eventName, pageName, widgetName, tag, fieldTag)
}

fun trackException(tracker: PaymentsTracker?, exception: Exception, errorMessage: String? = null) {
    tracker ?: return

    tracker.trackException(exception, errorMessage)
}

/**
 * An extension on a nullable receiver, so call sites need no null check. Arguments reach
 * trackingMethod mostly by position, so their order there must match that method's parameter
 * order.
 */
fun PaymentsTracker?.trackData(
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
    isFallbackPaymentMethod: Boolean?
) {
    this ?: return

    // Network state and global store values are sampled when this call runs, not when the event
    // happened. The last three arguments are named, so they do not depend on position.
    trackingMethod(
        eventName, paymentApiStatus, flowState, paymentMethodType,
        paymentMethodId, paymentsHash, suggestedFlowType, paymentFlowType,
        orderId, amount, trackId, endpointUrl, checkoutUrl, responseUrl, apiMessage, authTypeOtp, retryCount,
        pollInterval, responseCode, triggerSource, failureReason,
        failureExceptionStacktrace, failureExceptionType, executionFlowInfo, isNoCvvFlow,
        NetworkUtils.isNetworkAvailable(NetworkInitializer.appContext!!),
        PaymentsGlobalStore.globalServiceType, "6.4.4",
        isFallbackPaymentMethod = isFallbackPaymentMethod,
        firestoreTtlInDays = PaymentsGlobalStore.firestoreTtlInDays,
        shouldEnableNewRetryPaymentsPageFlow = PaymentsGlobalStore.shouldEnableNewRetryPaymentsPageFlow
    )
}

/**
 * This overload is picked by the PremiumCheckoutEventName type of the first argument. It carries
 * animation state and elapsed seconds in place of API, flow and retry details.
 */
fun PaymentsTracker?.trackData(
        eventName: PremiumCheckoutEventName,
        animationStateStatus: AnimationStateStatus,
        orderId: String?,

        resId: String?,
        amount : String?,
        isPremiumCheckout: Boolean?,

        billPaymentId: String?,
        secondsElapsed : Double?,
        failureReason : String?,
        failureExceptionStacktrace: String?,

        failureExceptionType: String?) {
    this ?: return


    // Every argument here is positional, and the only setting read from PaymentsGlobalStore is the
    // service type.
    trackingMethod(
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
            failureExceptionType,
            NetworkUtils.isNetworkAvailable(NetworkInitializer.appContext!!),
            PaymentsGlobalStore.globalServiceType,
            "6.4.4"
    )
}
