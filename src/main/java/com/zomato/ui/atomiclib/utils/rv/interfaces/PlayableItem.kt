package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * A list item whose media may be a video from the network; only such items take part in
 * playback.
 */
interface PlayableItem {
    fun hasNetworkVideo(): Boolean
}
