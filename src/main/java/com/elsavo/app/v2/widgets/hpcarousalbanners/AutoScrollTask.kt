/*
 * Each timer tick posts a ScrollNextRunnable to the view's main-thread queue.
 */
package com.elsavo.app.v2.widgets.hpcarousalbanners

import java.util.TimerTask

class AutoScrollTask(val widget: HPCarousalBannersView): TimerTask() {

    override fun run() {
        widget.binding.root.post(ScrollNextRunnable(widget))
    }
}
