/*
 * Extends the base video view model so the snippet's own views follow the player's state. Each
 * state change first runs the base handling and then switches the progress bar, buffering icon,
 * thumbnail and controls for Ended, Buffering and Ready; any other state leaves them alone. The
 * first rendered frame also copies the player's position into the snippet data. It shares the
 * snippet's snippetData with CrystalVideoEventListener, which sets the hasPlaybackEnded flag read
 * here.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.view.View
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView

internal class CrystalVideoPlayerListener(
    private val playerView: MediaSnippetType1VideoView,
    data: MediaSnippetType1VideoData,
    private val snippet: CrystalVideoSnippetType1View,
    eventListener: CrystalVideoEventListener
) : MediaSnippetType1VideoVM(playerView, data, eventListener) {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // super runs first so the base view model's handling finishes before the snippet's views
        // are changed.
        super.onPlayerStateChanged(playWhenReady, playbackState)
        with(snippet) {
            when (playbackState) {
                // Ended
                4 -> {
                    videoProgressBar.visibility = View.GONE
                }
                // Buffering
                2 -> {
                    // This clears the progress-animation flag, so whatever reads it next treats
                    // the bar as not animating while the player buffers.
                    snippetData?.isVideoProgressBarAnimating = false
                    bufferingIcon.visibility = View.VISIBLE
                }
                // Ready
                3 -> {
                    customThumbnailView.visibility = View.GONE

                    // The controls animate in only while the video has not ended. A null
                    // snippetData also counts as not ended, because null != true.
                    if (snippetData?.hasPlaybackEnded != true) {
                        animateControls(true, true)
                    }
                    videoProgressBar.visibility = View.GONE
                    bufferingIcon.visibility = View.GONE
                }
            }
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        // The player's current position is stored as totalVideoDuration only when it is positive;
        // a null position, 0 or a negative value leaves the old value unchanged.
        playerView.videoVM?.currentPosition?.toLong()?.let { duration ->
            if (duration > 0) {
                snippet.snippetData?.totalVideoDuration = duration
            }
        }
    }
}
