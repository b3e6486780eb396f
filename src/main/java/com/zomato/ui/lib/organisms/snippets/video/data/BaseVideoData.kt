package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection
import java.io.Serializable

/**
 * Shared contract for video items. Content fields and playback progress are mutable, while
 * watchTime, completed, looping and autoPlayable are read-only here and managed by each
 * implementation.
 */
interface BaseVideoData : Serializable {

    var detailConfig: VideoConfig?
    var shareData: ShareData?
    var previewConfig: VideoConfig?
    var timeDependantSections: ArrayList<VideoTimeDependantSection>?
    var url: String?
    var id: String?
    var aspectRatio: Float
    var thumbnail: VideoThumbnailData?
    var trackingData: BaseTrackingData?
    var position: Long
    var bufferedPosition: Long
    var duration: Long
    var videoIndex: Int?
    var fullscreen: Boolean
    var muted: Boolean

    /** Whether the player is playing this video now (the view models set it as playback starts and pauses). */
    var isPlaying: Boolean

    /** The time in ms this video has spent buffering, summed over every stall. */
    var bufferingTime: Long

    val watchTime: Long
    val completed: Boolean
    val looping: Boolean
    val autoPlayable: Boolean

    /**
     * The fullscreen flag, under the name the video view models use.
     */
    var isFullScreen: Boolean
        get() = fullscreen
        set(value) {
            fullscreen = value
        }

    val isCompleted: Boolean
        get() = completed

    /** Whether the video loops ([looping]), in the call form the media snippet reads it. */
    fun isLooping(): Boolean = looping

    /** Whether the video may start by itself ([autoPlayable]), in the call form the media snippet reads it. */
    fun isAutoPlayable(): Boolean = autoPlayable

    /**
     * The colour the player paints behind the video (its thumbnail's background); null: the
     * player container's default background.
     */
    fun getPlayerC(): Int? = null

    /** The video's [id], under the name the video events report it by. */
    val videoId: String?
        get() = id

    /** The video's [duration] in ms, under the name the video events report it by. */
    val totalDuration: Long
        get() = duration

    /** The url the player plays ([url]). */
    fun getPlayerUrl(): String? = url

    /** The kind of video the video events report: "live" for a live stream, else "vod". */
    val videoType: String
        get() = if ((this as? VideoLiveState)?.isLive == true) "live" else "vod"

    /** Where the video plays from, as the video events report it: the scheme of its [url] ("https", "file" ...). */
    val sourceType: String?
        get() = url?.substringBefore("://", "")?.takeIf { it.isNotEmpty() }

    fun markCompleted()

    fun reset()

    /**
     * Both copiers do nothing when the source is null. Lists and objects are assigned by
     * reference, not duplicated.
     */
    companion object {
        /** Fills [videoData] from the video the server sent (as VideoDataCopier.copyFromNetwork). */
        fun populate(videoData: BaseVideoData, networkVideoData: NetworkVideoData?) =
            VideoDataCopier.copyFromNetwork(videoData, networkVideoData)

        /** The same fill, under the copier's name (the showcase snippet calls it on the interface). */
        fun copyFromNetwork(videoData: BaseVideoData, networkVideoData: NetworkVideoData?) =
            VideoDataCopier.copyFromNetwork(videoData, networkVideoData)
    }

    object VideoDataCopier {
        fun copyFromNetwork(videoData: BaseVideoData, networkVideoData: NetworkVideoData?) {
            networkVideoData ?: return
            videoData.apply {
                id = networkVideoData.id
                url = networkVideoData.url
                thumbnail = networkVideoData.thumbnail
                aspectRatio = networkVideoData.aspectRatio
                timeDependantSections = networkVideoData.timeDependantSections
                shareData = networkVideoData.shareData
                previewConfig = networkVideoData.previewConfig
                detailConfig = networkVideoData.detailConfig
                // The network payload itself is stored as the tracking data.
                trackingData = networkVideoData
            }
        }

        // Unlike copyFromNetwork, this also copies videoIndex and takes the source's own
        // trackingData.
        fun copyFromVideoData(videoData: BaseVideoData, baseVideoData: BaseVideoData?) {
            baseVideoData ?: return
            videoData.apply {
                id = baseVideoData.id
                url = baseVideoData.url
                thumbnail = baseVideoData.thumbnail
                aspectRatio = baseVideoData.aspectRatio
                timeDependantSections = baseVideoData.timeDependantSections
                shareData = baseVideoData.shareData
                previewConfig = baseVideoData.previewConfig
                detailConfig = baseVideoData.detailConfig
                videoIndex = baseVideoData.videoIndex
                trackingData = baseVideoData.trackingData
            }
        }
    }
}
