/*
 * Holds a tracing switch and a log tag, plus a start time that beginTrace sets.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

data class PerformanceTrackerConfig(
    val shouldEnablePerformanceTracing: Boolean,
    val customTracePrefix: String
) {
    var startTimeMillis: Long = 0L
}
