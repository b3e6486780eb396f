package com.application.services.partner.utils

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Values are in milliseconds: 180000 and 30000.
 */
object TimeConstants {
    val THREE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(3L)
    val THIRTY_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(30L)
    /**
     * Fixed locale so formatting does not follow the device language.
     */
    val ENGLISH_LOCALE: Locale = Locale.ENGLISH

    /** How long the OTP screens wait before the code can be sent again. */
    val OTP_RESEND_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30L)
}
