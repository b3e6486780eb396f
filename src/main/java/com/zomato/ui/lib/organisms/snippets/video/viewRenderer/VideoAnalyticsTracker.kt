/*
 * Lets a video event listener also receive analytics callbacks. Each callback carries the current
 * video item, and the playback callbacks also carry Long positions plus whether this was the first
 * render and whether it was autoplay.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

interface VideoAnalyticsTracker: VideoEventListener {
    fun trackPlay(currentItem: BaseVideoData, startPosition: Long, endPosition: Long, isRenderedForFirstTime: Boolean, isAutoPlay: Boolean)

    fun trackPause(currentItem: BaseVideoData, startPosition: Long, endPosition: Long, isRenderedForFirstTime: Boolean, isAutoPlay: Boolean)

    fun trackSoundToggle(currentItem: BaseVideoData, startPosition: Long, isMuted: Boolean)

    fun trackError(currentItem: BaseVideoData)

    fun trackVideoLag(currentItem: BaseVideoData, startPosition: Long, sourceState: String)
}
