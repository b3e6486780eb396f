package com.zomato.android.zcommons.zStories

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

interface ZStoryTrackingCommunicator {
    fun setMuted(isMuted: Boolean?)

    fun trackEvent(trackingData: BaseTrackingData?, action: String)

    fun trackPause(trackingData: BaseTrackingData?)

    fun trackResume(trackingData: BaseTrackingData?)

    fun showNextStory()

    fun onStoryPaused()

    fun close()

    fun trackStoryTime(duration: Long?, isVideo: Boolean?, trackingData: BaseTrackingData?)

    fun getCurrentPosition(): Int

    /**
     * Muting by default sends true to setMuted.
     */
    fun muteDefault() {
        setMuted(true)
    }

    /**
     * Records the story time with isVideo set to false, the non-video case.
     */
    fun trackTimeDefault(
        duration: Long?,
        trackingData: BaseTrackingData?,
    ) {
        trackStoryTime(duration, false, trackingData)
    }
}
