package com.application.services.partner.analytics

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

/**
 * Timing of screens and traces. A start notes the time; the matching stop records an
 * AnalyticsEvent "trace" with the name and the elapsed milliseconds. A stop without a start, or a
 * second stop, records nothing.
 */
object Analytics {

    private val startTimes = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun startTrace(name: String) {
        startTimes[name] = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun stopTrace(name: String) {
        val start = startTimes.remove(name) ?: return
        AnalyticsEvent("trace", name, (SystemClock.elapsedRealtime() - start).toString())
    }

    @JvmStatic
    fun startScreenTrace(name: String) = startTrace(name)

    @JvmStatic
    fun stopScreenTrace(name: String) = stopTrace(name)

    @JvmStatic
    fun startScreen(name: String) = startTrace(name)

    @JvmStatic
    fun trackScreen(name: String) = startTrace(name)

    @JvmStatic
    fun trackScreenStart(name: String) = startTrace(name)

    @JvmStatic
    fun endScreen(name: String) = stopTrace(name)

    @JvmStatic
    fun trackScreenEnd(name: String) = stopTrace(name)

    @JvmStatic
    fun markActive(name: String) = startTrace(name)

    @JvmStatic
    fun markInactive(name: String) = stopTrace(name)

    /**
     * Records a single event with no tags.
     */
    @JvmStatic
    fun logEvent(name: String) {
        AnalyticsEvent(name)
    }

    @JvmStatic
    fun track(name: String) = logEvent(name)
}
