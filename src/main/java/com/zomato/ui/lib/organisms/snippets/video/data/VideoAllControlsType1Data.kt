/*
 * Holds the state of one video snippet with full controls: what to play (id, url, thumbnail,
 * configs), which the secondary constructors copy in through VideoDataCopier, and how playback has
 * gone (position, duration, watch and buffering time). The player code reads and writes these
 * fields during playback. reset clears the progress counters for a fresh run, while markCompleted
 * and markStarted only ever set their flags to true.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.Highlightable
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection
import java.io.Serializable

open class VideoAllControlsType1Data() : Serializable, SnippetItem, BaseVideoData, VideoPlaybackState, VideoLiveState,
        VideoEnabledCheck, Highlightable, SpacingWrapper {

    override var completed: Boolean = false

    override var started: Boolean = false

    override var duration: Long = 0L

    override var position: Long = 0L

    override var bufferedPosition: Long = 0L

    override var isPlaying: Boolean = false

    override var bufferingTime: Long = 0L

    override var watchTime: Long = 0L

    override var trackingData: BaseTrackingData? = null

    override var looping: Boolean = true

    override var autoPlayable: Boolean = true

    override var id: String? = null

    val playable: Boolean = true

    override var url: String? = null

    override var videoIndex: Int? = null

    override var thumbnail: VideoThumbnailData? = null

    override var aspectRatio: Float = 0.5625f

    override var timeDependantSections: ArrayList<VideoTimeDependantSection>? = null

    override var shareData: ShareData? = null

    override var previewConfig: VideoConfig? = null

    override var detailConfig: VideoConfig? = null

    override var fullscreen: Boolean = false

    override var muted: Boolean = false

    constructor(networkVideoData: NetworkVideoData) : this() {
        BaseVideoData.VideoDataCopier.copyFromNetwork(this, networkVideoData)
    }

    /**
     * Copies identity, configs, videoIndex and tracking from the other video; its position,
     * duration, completion, mute and fullscreen flags are not carried over and stay at their
     * defaults.
     */
    constructor(baseVideoData: BaseVideoData) : this() {
        BaseVideoData.VideoDataCopier.copyFromVideoData(this, baseVideoData)
    }

    /**
     * Fixed to false, so videoType in BaseVideoData always reports "vod" for this data.
     */
    override val live: Boolean
        get() = false

    override fun getSpacingData(): Spacing? {
        return null
    }

    /**
     * playable is a val set to true, so this always reports enabled.
     */
    override fun isEnabled() = playable
    override fun markCompleted() {
        completed = true
    }

    fun markStarted() {
        started = true
    }

    override fun release() {}

    /**
     * Zeroes progress only; completed, started, isPlaying and bufferingTime keep their values.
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
}
