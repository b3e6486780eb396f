package com.library.zomato.jumbo2.tables

/**
 * Event of the OTP login screen.
 */
enum class OtpEventName {
    EVENT_NAME_UNSPECIFIED
}
