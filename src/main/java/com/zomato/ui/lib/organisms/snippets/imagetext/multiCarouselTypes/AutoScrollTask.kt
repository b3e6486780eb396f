/*
 * Runs on the Timer's thread and only posts pageTick to the handler, and only while
 * data.shouldAutoScroll is true.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.os.Handler
import java.util.TimerTask

class AutoScrollTask(private val data: ZMultiScrollViewRvData, private val handler: Handler, private val pageTick: Runnable) : TimerTask() {

    override fun run() {
        if (data.shouldAutoScroll == true) {
            handler.post(pageTick)
        }
    }
}
