/*
 * Timer task that posts the view's pending scroll runnable to its scroll handler, but only when no
 * playable video is showing and shouldAutoScroll is true.
 */
package com.elsavo.app.v2.widgets.hpcarousel

import java.util.TimerTask

internal class AutoScrollTask(val widgetView: HPCarouselWidgetView) : TimerTask() {
    override fun run() {
        widgetView.apply {
            val videoPlaying = hasPlayableVideo()
            if (videoPlaying || config?.rvData?.scrollConfig?.shouldAutoScroll != true) {
                return
            }
            pendingRunnable?.let {
                scrollHandler.post(it)
            }
        }
    }
}
