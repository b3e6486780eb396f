package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * A holder that decides itself whether its video starts on its own: shouldAutoPlay for the
 * current data, shouldAutoplaySelf when it starts playback without an outside trigger.
 */
interface PlaybackAware {
    fun shouldAutoPlay(): Boolean

    fun shouldAutoplaySelf(): Boolean
}
