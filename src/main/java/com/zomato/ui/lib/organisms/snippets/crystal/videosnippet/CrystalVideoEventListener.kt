/*
 * Reacts to the end of playback in a crystal video snippet. When the video ends, it records the
 * play duration, marks the snippet's data as ended, resets the controls and passes the network URL
 * to the snippet's interaction; its other callbacks do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM

internal class CrystalVideoEventListener(
    private val snippet: CrystalVideoSnippetType1View
) : MediaSnippetType1VideoVM.MediaSnippetType1VideoListener {
    override fun onRenderedFirstFrame() {
    }

    /**
     * The ended flag set here is what stops CrystalVideoPlayerListener from animating the controls
     * in again on a later Ready state. If snippetData is null, nothing is tracked or flagged, but
     * the icon and controls calls still run.
     */
    override fun onVideoEnded() {
        with(snippet) {
            val duration: Long? = snippetData?.totalVideoDuration
            // totalVideoDuration is passed as both arguments, so an ended video is reported as
            // played in full.
            trackPlayDuration(duration, snippetData?.totalVideoDuration)
            snippetData?.hasPlaybackEnded = true
            updatePlayPauseIcon(false)
            animateControls(toLeft = false, shouldAnimate = true)

            (snippetData?.videoData?.media?.content as? NetworkVideoData)
                ?.url
                ?.let {
                    // This only fires when the content is a NetworkVideoData with a non-null url;
                    // other content types are skipped silently.
                    interaction?.onVideoEnded(it)
                }
        }
    }

    override fun onVideoPaused() {
    }
}
