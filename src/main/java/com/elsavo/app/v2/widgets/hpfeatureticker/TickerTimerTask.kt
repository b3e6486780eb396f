/*
 * Runs on the timer's thread and posts ScrollToNextTask to the view's UI thread.
 */
package com.elsavo.app.v2.widgets.hpfeatureticker

import java.util.TimerTask

class TickerTimerTask(val view: HPFeatureTickerView) : TimerTask() {

    override fun run() {

        HPFeatureTickerView.getBindingFor(view).root.post(ScrollToNextTask(view))
    }
}
