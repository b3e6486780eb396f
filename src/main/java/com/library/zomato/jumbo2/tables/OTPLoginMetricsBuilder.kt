/*
 * Holds the optional fields of one OTP login metrics event: the event name defaults to an
 * unspecified value, the rest default to null, and toString prints them under the name Builder.
 */
package com.library.zomato.jumbo2.tables

data class OTPLoginMetricsBuilder(
    val eventName: OtpEventName = OtpEventName.EVENT_NAME_UNSPECIFIED,
    val triggerPage: OtpTriggerPage? = null,
    val buttonFormat: OtpButtonFormat? = null,
    val remainingTime: Int? = null,
    val buttonState: OtpButtonState? = null,
    val dietaryPreference: DietaryPreference? = null,
) {
    // Printed under the short builder name
    override fun toString(): String =
        "Builder(eventName=$eventName, triggerPage=$triggerPage, buttonFormat=$buttonFormat" +
            ", remainingTime=$remainingTime, buttonState=$buttonState, dietaryPreference=$dietaryPreference)"
}
