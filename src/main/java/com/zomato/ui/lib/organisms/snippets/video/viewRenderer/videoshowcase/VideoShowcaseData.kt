package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

/**
 * The video of a showcase snippet.
 */
class VideoShowcaseData : VideoAllControlsType1Data() {
    /**
     * Whether the video starts by itself: the item's autoplay flag.
     */
    var autoPlay: Boolean
        get() = autoPlayable
        set(value) {
            autoPlayable = value
        }
}
