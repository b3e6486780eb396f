package com.application.services.partner.ads.screens.videoads.preview

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.video.VideoData
import com.application.services.uikit.video.toro.CacheManager
import com.application.services.uikit.video.toro.widget.Container

/*
 * The shared models and views under the names the video ad preview calls them by.
 */

/** How the text inside the view is aligned (a Gravity value): the config's content gravity. */
internal var LayoutConfigData.alignmentGravity: Int
    get() = gravity
    set(value) {
        gravity = value
    }

/** Margins given as dimen ids, top and bottom; the others stay at their defaults. */
internal fun LayoutConfigData(topMarginResId: Int, bottomMarginResId: Int): LayoutConfigData =
    LayoutConfigData(marginTop = topMarginResId, marginBottom = bottomMarginResId)

/**
 * The video at [url] with its thumbnail [thumbUrl]; [showMute] plays it with sound (the mute
 * toggle starts unmuted), [videoAutoPlay] starts it on its own; laid out by [layoutConfig].
 */
internal fun VideoData(
    url: String,
    thumbUrl: String?,
    showMute: Boolean,
    videoAutoPlay: Boolean,
    layoutConfig: LayoutConfigData,
): VideoData = VideoData(
    videoUrl = url,
    thumbUrl = thumbUrl,
    autoPlay = videoAutoPlay,
    shouldUnMuteVideo = showMute,
    layoutConfigData = layoutConfig,
)

/**
 * The playback-info key policy of the list: set when the list is a video-aware [Container]
 * (a plain RecyclerView keeps no playback state, so there is nothing to set).
 */
internal fun RecyclerView.setCacheManager(cacheManager: CacheManager?) {
    (this as? Container)?.cacheManager = cacheManager
}

/**
 * The event [eventName] with the values [tags]; [none] marks an event that reports no user
 * action, a screen impression.
 */
internal fun AnalyticsEvent(eventName: String, vararg tags: String?, none: Boolean): AnalyticsEvent =
    AnalyticsEvent(eventName = eventName, tags = tags, isImpression = none)
