/*
 * Plays the header's video on top of MediaSnippetType1VideoVM and hides the header's thumbnail
 * once the player reports the ready state, so the thumbnail covers the video only until it can
 * play.
 */
package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import android.view.View
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView

class MediaHeaderVideoPlayer(
    view: MediaSnippetType1VideoView,
    data: MediaSnippetType1VideoData,
    private val header: MediaHeaderWithUIConfigView,
    listener: MediaHeaderPlayerListener,
) : MediaSnippetType1VideoVM(view, data, listener) {

    /**
     * Left empty, so stop events trigger nothing here.
     */
    override fun onVideoStopped() {}

    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // 3 is the player's ready state
        if (playbackState == 3) {
            // A null thumbnail is skipped; GONE also frees its layout space.
            header.thumbnailImage?.visibility = View.GONE
        }
    }
}
