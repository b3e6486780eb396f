/*
 * Video view model whose autoplay check always returns false and which switches the item's
 * autoplay flag and full-screen mark on entering or leaving full screen. When playback ends it
 * enters full screen, rewinds to 0 and clears the rendered-frame state, and a global stop request
 * pauses it.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlaybackStateHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import java.lang.ref.WeakReference

class VideoType1ViewModel(eventListener: WeakReference<VideoEventListener>) : VideoViewModel(eventListener) {

    override fun onVideoStopped() {
        pausePlayer()
    }

    override fun pausePlayer() {
        currentItem?.isFullScreen = true
        super.pausePlayer()
    }

    override fun resumePlayer() {
        currentItem?.isFullScreen = false
        super.resumePlayer()
    }

    override fun enterFullscreen() {
        // Setting autoplay to 0 keeps BestVisibleSelector from choosing this item unless its data
        // is muted; exitFullscreen sets it back to 1.
        currentItem?.detailConfig?.autoplay = 0
        currentItem?.isFullScreen = true
        PlaybackStateHelper.PlaybackStateUpdater.updateState(this@VideoType1ViewModel, false)
    }

    override fun exitFullscreen() {
        currentItem?.isFullScreen = false
        currentItem?.detailConfig?.autoplay = 1
        PlaybackStateHelper.PlaybackStateUpdater.updateState(this@VideoType1ViewModel, true)
    }

    override fun isAutoPlayEnabled() = false

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        enterFullscreen()
        seekTo(0L)
        setFrameRenderedState(false)
    }
}
