/*
 * Restarts the header's video through header.playVideo() each time playback ends, so it loops;
 * pause and first-frame events do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM

class MediaHeaderPlayerListener(
    private val header: MediaHeaderWithUIConfigView,
) : MediaSnippetType1VideoVM.MediaSnippetType1VideoListener {
    override fun onVideoPaused() {
    }

    override fun onVideoEnded() {
        header.playVideo()
    }

    override fun onRenderedFirstFrame() {
    }
}
