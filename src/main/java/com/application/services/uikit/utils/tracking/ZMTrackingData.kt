/*
 * Wrapper holding the tracking items that TrackingSendCoroutine sends.
 */
package com.application.services.uikit.utils.tracking

data class ZMTrackingData(
    val trackingDataList: List<ZMTrackingDataItem>?
)
