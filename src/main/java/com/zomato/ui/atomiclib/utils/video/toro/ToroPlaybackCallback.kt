/*
 * A contract for resetting playback and exposing the playback states as a map.
 */
package com.zomato.ui.atomiclib.utils.video.toro

import java.util.HashMap

interface ToroPlaybackCallback {
    fun reset()

    fun getStates(): HashMap<*, *>
}
