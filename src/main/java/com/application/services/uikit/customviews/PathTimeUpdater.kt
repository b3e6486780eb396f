/*
 * Given a time in milliseconds, shows it as mm:ss in the title and sets the path to the elapsed
 * share of the start-to-end span, coloured by the matching band.
 */
package com.application.services.uikit.customviews

import com.application.services.uikit.utils.bindTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

class PathTimeUpdater(private val view: PathProgressTextView, private val data: PathProgressData) :
    (Long) -> Unit {
    override fun invoke(time: Long) {
        // A zero or negative time shows 00:00.
        var timeString = "00:00"
        if (time > 0) {
            val seconds = (time / 1000)
            // For example, 125000 ms is 125 s, which formats as 02:05.
            timeString = "%02d:%02d".format(seconds / 60, seconds % 60)
        }
        (view.binding?.secondView as SushiTextView?)?.let { textView ->
            bindTextView(
                textView = textView,
                textData = data.title?.copy(text = data.title.text.toString().format(timeString))
            )
        }
        val start: Long = data.startTime
        // Elapsed ms since start, with serverClockOffsetMs added to the device clock.
        val actual: Long = System.currentTimeMillis() + kotlin.jvm.internal.AppGlobals.serverClockOffsetMs - start
        val all = data.endTime - start
        // Percent elapsed, or 0 for a non-positive span; for example, 30000 of 60000 ms gives 50.
        val p: Int = if (all > 0) ((actual.toDouble() / all.toDouble()) * 100).toInt() else 0
        (view.binding?.firstView as PathProgressView?)?.let { pathProgressView ->
            pathProgressView.progress = p.toFloat() / 100
            pathProgressView.invalidate()
            val newProgress = 100 - p
            // First band whose (start, end] holds the remaining percent; if none matches, null is
            // passed.
            data.colorsRanges.firstOrNull {
                it.end >= newProgress && it.start < newProgress
            }?.color.also { pathProgressView.setProgressPathColor(it) }
        }
    }
}
