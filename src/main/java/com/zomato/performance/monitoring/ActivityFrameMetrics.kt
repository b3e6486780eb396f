/*
 * Watches activity lifecycles to measure frame jank per activity class. On resume, an activity
 * annotated with JankReporting and reportJank true gets a FrameJankMonitor on its window, or
 * reuses the existing one, with tracking switched on. Pause switches tracking off. Destroy passes
 * the monitor's jank and frame counts to its listener, an AppPerfReporter, then resets and
 * discards the monitor. clientId, appVersion and isDebug are read by AppPerfReporter when it
 * builds events.
 */
package com.zomato.performance.monitoring

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Lifecycle callbacks that track the frame metrics of activities annotated with [JankReporting]
 * while they are in the foreground, and report jank when they are destroyed.
 */
class ActivityFrameMetrics constructor(
    clientId: String? = null,
    appVersion: String? = null,
    isDebug: Boolean? = null,
    communicator: ActivityFrameMetrics.MetricsCommunicator? = null
) : Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by simple class name, so two live instances of one activity class share a single
     * monitor. That monitor tracks the window of whichever instance created it, and destroying
     * either instance removes it.
     */
    val monitors: HashMap<String, FrameJankMonitor> = HashMap()
    val clientId: String? = clientId
    val appVersion: String? = appVersion
    val isDebug: Boolean? = isDebug


    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        val annotation =
            activity.javaClass.annotations.firstOrNull { it is JankReporting } as JankReporting?
        if (annotation != null) {
            if (annotation.reportJank) {
                val activityName = activity.javaClass.simpleName
                // Reuse keeps the counters from earlier resumes, so one report covers all
                // foreground time up to destroy.
                if (monitors.containsKey(activityName)) {
                    monitors[activityName]?.frameMetrics?.let { it.isTrackingEnabled = true }
                } else {
                    val reporter = AppPerfReporter(activityName, this)
                    val window = activity.window
                    val monitor = FrameJankMonitor(window, onJankReportListener = reporter)
                    monitors[activityName] = monitor
                    monitor.frameMetrics.isTrackingEnabled = true
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val activityName = activity.javaClass.simpleName
        // Activities without a monitor, including unannotated ones, are ignored.
        if (monitors.containsKey(activityName)) monitors[activityName]?.frameMetrics?.let { it.isTrackingEnabled = false }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        val activityName = activity.javaClass.simpleName
        if (monitors.containsKey(activityName)) {
            val frameJankMonitor = monitors[activityName]
            val frameCount = frameJankMonitor?.frameCount
            if ((frameCount ?: 0) > 0) {
                frameJankMonitor?.totalFrameDuration?.div(frameCount ?: 0)
            }
            // Sent even when no frames were counted, giving a report of (jankCount, 0).
            frameJankMonitor?.listener?.onJankReport(frameJankMonitor.jankCount, frameCount ?: 0)
            frameJankMonitor?.jankCount = 0
            frameJankMonitor?.frameMetrics?.let { it.isTrackingEnabled = false }
            // After removal, the next resume of this class starts a new monitor with counters at
            // zero.
            monitors.remove(activityName)
        }
    }

    companion object

    interface MetricsCommunicator
}
