/*
 * Process-wide timer that logs how long a keyed piece of work took. beginTrace stores a config
 * with a start time under a hash code. endTrace, called later with the same key, logs the elapsed
 * time with a rating and removes the entry.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.util.Log
import java.util.HashMap

object PerformanceTracer {

    /**
     * Not synchronized; a second beginTrace with the same key replaces the earlier start time.
     */
    val traces = HashMap<Int, PerformanceTrackerConfig>()

    fun beginTrace(hashCode: Int, trackerConfig: PerformanceTrackerConfig) {
        if (!trackerConfig.shouldEnablePerformanceTracing) {
            return
        }
        trackerConfig.startTimeMillis = System.currentTimeMillis()
        traces[hashCode] = trackerConfig
    }

    fun endTrace(hashCode: Int, message: String) {
        // Keys that were never begun, or were begun with tracing disabled, end silently.
        val trackerConfig = traces[hashCode] ?: return
        val messagePrefix = StringBuilder().apply {
            append(trackerConfig.customTracePrefix)
            append(message)
        }
        val endTime = System.currentTimeMillis()
        val timeTaken = endTime - trackerConfig.startTimeMillis
        val msg = when {
            timeTaken <= 16 -> formatElapsed(timeTaken, "GODLY")
            timeTaken <= 21 -> formatElapsed(timeTaken, "Okay, I'm impressed but can be better")
            timeTaken < 32 -> formatElapsed(timeTaken, "Come on, we can do a lot better")
            timeTaken < 100 -> formatElapsed(timeTaken, "Better to rewite again :)")
            else -> formatElapsed(timeTaken, "Let me code it for you :)")
        }
        Log.d(messagePrefix.toString(), msg)
        traces.remove(hashCode)
    }


    fun formatElapsed(time: Long, tag: String): String {
        return "(${time}ms): $tag"
    }

}
