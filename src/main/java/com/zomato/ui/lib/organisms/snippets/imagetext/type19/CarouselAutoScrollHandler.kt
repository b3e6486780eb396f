package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/**
 * A carousel that scrolls itself on a timer: [AutoScrollTimerTask] calls [onAutoScrollTick] on
 * each tick, which moves it on with [scrollToNextItem] while auto scroll is enabled.
 */
interface CarouselAutoScrollHandler {
    fun isAutoScrollEnabled(): Boolean

    fun disableAutoScroll()

    /**
     * Called on the timer's thread on each tick.
     */
    fun onAutoScrollTick()

    /**
     * Moves to the next item; false when auto scroll is off and nothing moved.
     */
    fun scrollToNextItem(): Boolean

    /**
     * Whether a touch of the user stopped the auto scroll.
     */
    fun isAutoScrollCancelledByTouch(): Boolean
}
