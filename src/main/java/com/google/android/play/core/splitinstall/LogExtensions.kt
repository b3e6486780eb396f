package com.google.android.play.core.splitinstall

/**
 * Logs an error with its throwable under this tag; the extension form of [l0.J].
 */
fun String?.J(message: String?, throwable: Throwable?) = l0.J(this, message, throwable)
