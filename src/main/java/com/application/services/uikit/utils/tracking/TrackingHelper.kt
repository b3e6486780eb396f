package com.application.services.uikit.utils.tracking

/**
 * Sends tracking that came with a snippet or click action.
 */
object TrackingHelper {

    /**
     * Sends the payloads of each tracking item for eventType ("tap", "impression" ...) to the
     * item's table; nothing is sent for null or empty tracking.
     */
    fun trackEvent(trackingData: TrackingData2?, eventType: String) {
        TrackingSendCoroutine(ZMTrackingData(trackingData?.trackingDataList), eventType).send()
    }
}
