/*
 * Video callbacks for the top header. When playback ends, header.tryResumeVideo() is called; pause
 * and first-frame events do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM

class ResTopHeaderVideoListener(val header: ResTopHeaderView) : MediaSnippetType1VideoVM.MediaSnippetType1VideoListener {
    override fun onVideoEnded() {
        header.tryResumeVideo()
    }

    override fun onVideoPaused() { }

    override fun onRenderedFirstFrame() { }
}
