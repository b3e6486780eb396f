package com.zomato.ui.lib.organisms.snippets.video.utils

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 *
 * A basic interface for a class that wraps and handles a {VideoData} and a toro player.
 *
 */
interface VideoPlayable : ToroPlayable, AttachAwareViewRenderer {
    /**
     * Null when the view model has no current item; the selector then skips this playable.
     */
    val videoData: BaseVideoData?
}
