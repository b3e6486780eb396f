package com.zomato.sushilib.organisms.stacks.page

/**
 * Told when a collapsible page leaves, moves, settles or needs its background back.
 */
interface PageCollapseListener {
    /** The page finished collapsing and should go away. */
    fun onExit()

    /** The page started moving into place. */
    fun onTransition()

    /** The page settled, after an animation of [duration] ms. */
    fun onIdle(duration: Long)

    /** The page's background should be restored, over [duration] ms. */
    fun restoreBackground(duration: Long)
}
