package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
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
     * The story's own progress indicator (lottie progress) is driven by the host: it starts for
     * [durationMs], pauses and resumes with playback. Hosts without one keep these empty defaults.
     */
    fun startProgress(durationMs: Long?, storyData: ZStoryType2Data?) {}

    fun pauseProgress() {}

    fun resumeProgress() {}

    /** A story page (at [storyIndex]) was first shown; hosts that track page views override this. */
    fun trackEvent(storyData: ZStoryType2Data?, storyIndex: Int) {}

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
