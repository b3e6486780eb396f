package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import java.lang.ref.WeakReference
import java.util.TimerTask

/**
 * The timer task of a carousel's auto scroll: ticks the carousel while it is alive. It holds the
 * carousel weakly so the Timer never keeps it alive.
 */
class AutoScrollTimerTask(private val handlerRef: WeakReference<CarouselAutoScrollHandler>) : TimerTask() {
    override fun run() {
        handlerRef.get()?.onAutoScrollTick()
    }
}
