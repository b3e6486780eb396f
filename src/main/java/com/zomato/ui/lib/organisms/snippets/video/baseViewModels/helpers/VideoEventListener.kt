package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * Told by a video view model when its video asks for full screen (with where playback stands)
 * and when playback ends; the answer to the end says whether the listener handled it.
 */
interface VideoEventListener {
    fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo)

    fun videoPlaybackEnded(): Boolean
}
