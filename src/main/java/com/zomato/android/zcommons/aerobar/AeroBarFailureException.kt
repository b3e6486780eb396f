/*
 * Wraps a cause; the message defaults to an empty string, but an explicit null passes through.
 */
package com.zomato.android.zcommons.aerobar

class AeroBarFailureException(error: Throwable, message: String? = "") : Exception(message, error)
