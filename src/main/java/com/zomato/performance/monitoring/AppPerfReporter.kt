/*
 * Builds AppPerfMetric events from a monitor's counts and sends them through Jumbo.sendEvent. The
 * jank report carries the JANK_REPORTING name and the isDebug flag. The FPS report carries
 * FPS_REPORTING and a duration. Both set the page to the activity's simple class name, copy
 * clientId and appVersion from the owner only when non-null, and add the SDK level and
 * "MANUFACTURER MODEL". FrameInfo takes frameCount before jankCount, the reverse of the callback
 * parameters.
 */
package com.zomato.performance.monitoring

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppPerfMetric

class AppPerfReporter(
    private val activityName: String,
    private val owner: ActivityFrameMetrics
) : FrameJankMonitor.JankReportListener {
    override fun onJankReport(jankCount: Int, frameCount: Int) {
        val jsonObject = AppPerfMetric.Builder()
        jsonObject.eventName = "JANK_REPORTING"
        jsonObject.pageName = activityName
        jsonObject.isDebug = owner.isDebug
        owner.clientId?.let { jsonObject.appType = it }
        owner.appVersion?.let { jsonObject.appVersion = it }
        jsonObject.osVersion = android.os.Build.VERSION.SDK_INT.toString()
        jsonObject.deviceName = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
        jsonObject.frameInfo = AppPerfMetric.FrameInfo(frameCount, jankCount)
        Jumbo.sendEvent(jsonObject.build(), true)
    }

    override fun onFpsReport(jankCount: Int, durationTaken: Float, frameCount: Int) {
        val jsonObject = AppPerfMetric.Builder()
        jsonObject.eventName = "FPS_REPORTING"
        jsonObject.pageName = activityName
        owner.clientId?.let { jsonObject.appType = it }
        owner.appVersion?.let { jsonObject.appVersion = it }
        // Truncates toward zero, so 16.9 becomes 16.
        jsonObject.durationTaken = durationTaken.toLong()
        jsonObject.osVersion = android.os.Build.VERSION.SDK_INT.toString()
        jsonObject.deviceName = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
        jsonObject.frameInfo = AppPerfMetric.FrameInfo(frameCount, jankCount)
        Jumbo.sendEvent(jsonObject.build(), true)
    }
}
