package com.google.android.play.core.splitinstall

/**
 * The app's error logger, kept by R8 in this package: logs [throwable] with [message] under [tag]
 * (as l0.J does).
 */
object MerchantLogger {
    @JvmStatic
    fun logError(tag: String?, message: String?, throwable: Throwable?) = l0.J(tag, message, throwable)
}
