package com.elsavo.app.v2.widgets.hpbanners

import java.util.TimerTask

/**
 * Runs on the Timer thread, so all view work is posted to the main thread.
 */
class AutoScrollTask(
    private val view : HPBannersWidget,
) : TimerTask() {
    override fun run() {
        view.binding.root.post {
            // Move one item past the currently snapped banner, or to the second item if none is snapped
            val currentPosition = view.snapHelper?.findSnapView(view.binding.recycler.layoutManager)
                ?.let { view.binding.recycler.layoutManager?.getPosition(it) }
                ?: 0
            // Steps one position past the snapped item, or to position 1 when none is snapped.
            view.binding.recycler.smoothScrollToPosition(currentPosition + 1)
            view.updateIndicator()
        }
    }
}
