/*
 * Contract for reporting elapsed, total and buffered durations in milliseconds.
 */
package com.application.services.partner.utils

interface ElapsedTimeProvider {
    val elapsedMillis: Long
    val totalMillis: Long
    val bufferedMillis: Long
}
