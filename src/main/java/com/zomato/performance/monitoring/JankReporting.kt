package com.zomato.performance.monitoring

/**
 * Marks an activity whose frames ActivityFrameMetrics tracks while it is resumed; jank is
 * reported only when reportJank is true.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class JankReporting(val reportJank: Boolean = true)
