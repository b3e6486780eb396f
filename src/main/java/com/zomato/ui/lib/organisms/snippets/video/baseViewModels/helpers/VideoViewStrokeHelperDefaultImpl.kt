package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.data.VideoPlaybackState

/**
 * Keeps the item whose stroke the video view draws.
 */
class VideoViewStrokeHelperDefaultImpl {
    var data: VideoPlaybackState? = null
}
