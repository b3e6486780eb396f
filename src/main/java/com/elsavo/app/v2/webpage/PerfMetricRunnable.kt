/*
 * A Runnable that does one of two jobs on the target given to it, so the target's class must match
 * the type or the cast throws before any catch. The flag is either the header visibility or the
 * value handed on to Jumbo's logging calls.
 */
package com.elsavo.app.v2.webpage

import com.elsavo.app.hpuikit.utilities.toVisibility
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboEventManager
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppPerfMetric
import org.json.JSONException
import org.json.JSONObject

// type 0 toggles the fragment's bottom layout, any other type tracks an app performance metric
class PerfMetricRunnable(
    private val type: Int,
    private val target: Any,
    private val flag: Boolean
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val fragment = target as HPWebPageFragment
                // The flag's visibility comes from toVisibility.
                fragment.binding.headerContainer.visibility = flag.toVisibility()
            }

            else -> {
                val appPerfMetric = target as AppPerfMetric
                try {
                    val json = JumboHelper.perfMetricToJson(appPerfMetric)

                    // A metric without a true is_debug goes only through logEventFallback. A debug
                    // metric is logged, the context is flushed, and the metric is also inserted
                    // straight into the event manager.
                    if (!isDebug(json)) {
                        Jumbo.logEventFallback("app_performance_metrics", json, null, flag)
                        return
                    }

                    Jumbo.logEvent("app_performance_metrics", json, null, flag)
                    Jumbo.context?.flush()
                    // A failed direct insert is logged here and stops, while the outer catch
                    // covers failures of the JSON conversion and the first logging calls.
                    try {
                        val eventJson = JumboHelper.buildEventJson("app_performance_metrics", null, json)
                        JumboEventManager.getInstance().insertEvent(JumboHelper.createEventWrapper(JumboHelper.buildCommonParams(Jumbo.context), eventJson, Jumbo.context?.getTrackingKey()))
                    } catch (exception: Exception) {
                        Jumbo.logException(exception)
                    }
                } catch (throwable: Throwable) {
                    Jumbo.logException(throwable)
                }
            }
        }
    }

    /**
     * False when the key is absent. A value that getBoolean cannot read, such as "yes", throws
     * JSONException, which is logged, and the result is false.
     */
    private fun isDebug(json: JSONObject): Boolean =
        try {
            json.has("is_debug") && json.getBoolean("is_debug")
        } catch (exception: JSONException) {
            Jumbo.logException(exception)
            false
        }
}
