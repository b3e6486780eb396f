package com.zomato.performance.monitoring

import android.view.Window
import androidx.metrics.performance.g_2
import androidx.metrics.performance.n
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher

/**
 * Holds the frame and jank counters for one window; ActivityFrameMetrics reads and resets them.
 */
class FrameJankMonitor(window: Window, onJankReportListener: JankReportListener) {

    var lastFrameTime: Long = 0
    var pendingFrames: Int = 0
    var previousJankLevel: Int = 0

    var jankCount: Int = 0
    val listener: JankReportListener
    val frameMetrics: g_2
    var frameCount: Int = 0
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
        val v = CallbackDispatcher(this, 27)
        frameMetrics = g_2(window, v)
        // Assigned to a shared static, so every monitor sees this value.
        n.b = -1L
        frameMetrics.c = 1.0f
    }
}
