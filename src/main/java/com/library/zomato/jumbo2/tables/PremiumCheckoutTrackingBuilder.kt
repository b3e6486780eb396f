/*
 * Captures one premium checkout tracking event, covering device and app context, order and payment
 * identifiers, elapsed time and any failure details. The event name, app state and animation state
 * fall back to unspecified enum values, so they are never null, while every other field defaults
 * to null.
 */
package com.library.zomato.jumbo2.tables

/**
 * Identifiers and amount are kept as strings and secondsElapsed as a Double. The hand-written
 * toString names the class Builder and leaves out any property not listed in it.
 */
data class PremiumCheckoutTrackingBuilder(
    val eventName: PremiumCheckoutEventName = PremiumCheckoutEventName.EVENT_NAME_UNSPECIFIED,
    val osVersion: String? = null,
    val deviceName: String? = null,
    val isInternetConnected: Boolean? = null,
    val paymentsAppVersion: String? = null,
    val appState: AppState2 = AppState2.APP_STATE_UNSPECIFIED,
    val animationStateStatus: AnimationStateStatus = AnimationStateStatus.ANIMATION_STATE_UNSPECIFIED,
    val orderId: String? = null,
    val resId: String? = null,
    val amount: String? = null,
    val isPremiumCheckout: Boolean? = null,
    val billPaymentId: String? = null,
    val secondsElapsed : Double? = null,
    val failureReason: String? = null,
    val failureExceptionStacktrace: String? = null,
    val failureExceptionType: String? = null,
) {
    // Printed under the short builder name
    override fun toString(): String =
        "Builder(eventName=$eventName, osVersion=$osVersion, deviceName=$deviceName" +
            ", isInternetConnected=$isInternetConnected, paymentsAppVersion=$paymentsAppVersion" +
            ", appState=$appState, animationStateStatus=$animationStateStatus, orderId=$orderId, resId=$resId" +
            ", amount=$amount, isPremiumCheckout=$isPremiumCheckout, billPaymentId=$billPaymentId" +
            ", secondsElapsed=$secondsElapsed, failureReason=$failureReason" +
            ", failureExceptionStacktrace=$failureExceptionStacktrace, failureExceptionType=$failureExceptionType)"
}
