package com.application.services.uikit.utils.recyclerview.data

/**
 * A list item that sends an impression when its view is attached; the adapters call
 * trackImpression only when shouldTrack returns true.
 */
interface TrackableItem {
    fun shouldTrack(): Boolean
    fun trackImpression(position: Int)
}
