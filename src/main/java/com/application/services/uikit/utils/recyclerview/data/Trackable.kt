package com.application.services.uikit.utils.recyclerview.data

import com.application.services.uikit.utils.tracking.TrackingData2
import com.application.services.uikit.utils.tracking.TrackingSendCoroutine
import com.application.services.uikit.utils.tracking.ZMTrackingData

/**
 * An item that sends its impression tracking once: shouldTrack is true until setTracked is called.
 */
interface Trackable {

    val trackingData: TrackingData2?
        get() = null

    fun shouldTrack(): Boolean

    fun setTracked(tracked: Boolean)

    // Sends the "impression" payloads of trackingData, then marks the item as tracked.
    fun trackImpression(position: Int) {
        TrackingSendCoroutine(ZMTrackingData(trackingData?.trackingDataList), "impression").send()
        setTracked(true)
    }
}
