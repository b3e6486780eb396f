package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/**
 * Implemented by views that can restart their automatic carousel scrolling after it was paused.
 */
interface AutoScrollTarget {
    fun resumeAutoScroll()

    /**
     * Moves the carousel one step; called by [CarouselAutoScrollTask] on each timer tick.
     */
    fun autoScroll()
}
