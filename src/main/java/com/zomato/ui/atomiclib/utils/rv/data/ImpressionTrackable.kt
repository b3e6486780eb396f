package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A list item that sends an impression when its view is attached; the adapter calls
 * trackImpression only when shouldTrack returns true.
 */
interface ImpressionTrackable {
    fun shouldTrack(): Boolean

    fun trackImpression(position: Int)
}
