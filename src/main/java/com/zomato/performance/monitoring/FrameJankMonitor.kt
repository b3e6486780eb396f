/*
 * Wraps a JankStats tracker on one window whose per-frame callback updates the public counters
 * while tracking is enabled. ActivityFrameMetrics toggles isTrackingEnabled and reads the
 * counters.
 */
package com.zomato.performance.monitoring

import android.view.Window
import androidx.metrics.performance.JankStats

class FrameJankMonitor(window: Window, onJankReportListener: JankReportListener) {

    var lastFrameTime: Long = 0
    var pendingFrames: Int = 0
    var previousJankLevel: Int = 0

    var jankCount: Int = 0
    val listener: JankReportListener
    val frameMetrics: JankStats
    var frameCount: Int = 0
    /**
     * Sum of frameDurationUiNanos, in nanoseconds.
     */
    var totalFrameDuration: Long = 0

    companion object {
        const val INITIAL_VALUE = 0
    }

    interface JankReportListener {
        fun onJankReport(jankCount: Int, frameCount: Int)
        fun onFpsReport(jankCount:Int,durationTaken: Float,frameCount: Int)
    }

    init {
        this.listener = onJankReportListener
        // Counts every frame and its UI duration, and the frames JankStats flags as jank.
        val v = JankStats.OnFrameListener { frameData ->
            frameCount++
            totalFrameDuration += frameData.frameDurationUiNanos
            if (frameData.isJank) jankCount++
        }
        frameMetrics = JankStats.createAndTrack(window, v)
        // JankStats flags a frame when its duration exceeds the expected frame time times this
        // multiplier. At 60 Hz, any frame over about 16.7 ms counts, instead of the default
        // threshold of twice that.
        frameMetrics.jankHeuristicMultiplier = 1.0f
    }
}
