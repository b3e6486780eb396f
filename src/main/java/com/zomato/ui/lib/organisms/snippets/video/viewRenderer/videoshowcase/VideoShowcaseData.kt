package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data

/**
 * The video of a showcase snippet: the selective controls (ZVideoSelectiveControlsType1) of the
 * showcase view show it.
 */
class VideoShowcaseData : VideoSelectiveControlsType1Data() {
    /**
     * Whether the video starts by itself: the item's autoplay flag.
     */
    var autoPlay: Boolean = true

    override val autoPlayable: Boolean
        get() = autoPlay
}
