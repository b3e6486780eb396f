package com.google.android.play.core.splitinstall

/** Error logging of the app's repositories, under the name some of them call it by (as l0.J). */
object LoggerUtils {
    @JvmStatic
    fun logError(tag: String?, message: String?, throwable: Throwable?) {
        l0.J(tag, message, throwable)
    }
}
