/*
 * Holds the state of one video snippet with selective controls; the secondary constructors fill it
 * through VideoDataCopier, and the player updates it during playback. Besides the playback
 * counters that reset clears, it tracks its impression once: trackImpression records the list
 * index and sets tracked, after which shouldTrack returns false.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ImpressionTrackable
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection
import java.io.Serializable

open class VideoSelectiveControlsType1Data() : Serializable, SnippetItem, BaseVideoData, VideoPlaybackState,
        VideoLiveState, SpacingWrapper, ImpressionTrackable {

    override var completed: Boolean = false

    /**
     * Starts as true, so this data counts as started before any playback happens.
     */
    override var started: Boolean = true

    override var duration: Long = 0L

    override var position: Long = 0L

    override var bufferedPosition: Long = 0L

    override var isPlaying: Boolean = false

    override var bufferingTime: Long = 0L

    override var watchTime: Long = 0L

    /**
     * Settable here; when true, BaseVideoData's videoType reports "live" instead of "vod".
     */
    override var live: Boolean = false

    override var videoIndex: Int? = null

    override var trackingData: BaseTrackingData? = null

    override var id: String? = null

    override var url: String? = null

    /**
     * Follows playable, a val set to true, so autoplay is always allowed.
     */
    override val autoPlayable: Boolean
        get() = playable

    val playable: Boolean = true

    override val looping: Boolean = true

    override var thumbnail: VideoThumbnailData? = null

    /**
     * Stays -1 until trackImpression stores the index it was given.
     */
    var trackedIndex: Int = -1

    override var aspectRatio: Float = 0.5625f

    var tracked: Boolean = false

    override var timeDependantSections: ArrayList<VideoTimeDependantSection>? = null

    override var shareData: ShareData? = null

    override var previewConfig: VideoConfig? = null

    override var detailConfig: VideoConfig? = null

    override var fullscreen: Boolean = false

    override var muted: Boolean = false

    constructor(networkVideoData: NetworkVideoData) : this() {
        BaseVideoData.VideoDataCopier.copyFromNetwork(this, networkVideoData)
    }

    constructor(baseVideoData: BaseVideoData) : this() {
        BaseVideoData.VideoDataCopier.copyFromVideoData(this, baseVideoData)
    }

    override fun getSpacingData(): Spacing? {
        return null
    }

    override fun release() {
        // nothing to do
    }

    /**
     * Clears duration, position, buffered position and watch time; completed, tracked and
     * bufferingTime keep their values.
     */
    override fun reset() {
        duration = 0L
        position = 0L
        bufferedPosition = 0L
        resetWatchTime()
    }

    fun resetWatchTime() {
        watchTime = 0L
    }

    override fun markCompleted() {
        completed = true
    }

    override fun shouldTrack(): Boolean {
        return !tracked
    }

    /**
     * tracked is set before logging, so the impression counts as done even when uiInitProvider is
     * null and no event is sent; a null url is logged as an empty string.
     */
    override fun trackImpression(trackedIndex: Int) {
        this.trackedIndex = trackedIndex
        tracked = true
        SharedAppState.uiInitProvider?.logEvent("0", url ?: "", this.trackedIndex.toString())
    }

}
