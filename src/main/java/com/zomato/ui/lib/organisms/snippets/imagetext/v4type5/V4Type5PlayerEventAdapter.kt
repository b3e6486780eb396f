/*
 * Passes player events to the snippet view; only the end of a video acts, by calling canPlayVideo,
 * while pauses and first frames are ignored.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM

class V4Type5PlayerEventAdapter(
    @JvmField val snippet: ImageTextSnippetType5View,
) : MediaSnippetType1VideoVM.MediaSnippetType1VideoListener {
    override fun onVideoPaused() {
    }

    override fun onVideoEnded() {
        snippet.canPlayVideo()
    }

    override fun onRenderedFirstFrame() {
    }
}
