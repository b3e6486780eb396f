/*
 * Extends the shared video view model for the type 5 snippet. It retries playback after errors and
 * shows the parent view's thumbnail and buffering icon to match buffering state. Error retries are
 * counted in the parent's cachedIndex, which this class increments but never resets. On a retry it
 * rebuilds the player, works out the sound state from saved preferences and the video's config,
 * and resumes playback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import android.view.View
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class V4Type5VideoPlayerListener(
    ivImage: MediaSnippetType1VideoView,
    data: MediaSnippetType1VideoData,
    @JvmField val parent: ImageTextSnippetType5View,
    listener: V4Type5PlayerEventAdapter,
) : MediaSnippetType1VideoVM(ivImage, data, listener) {
    override fun onVideoStopped() {
    }

    override fun onExoPlaybackError(error: ExoPlaybackException): Boolean {
        // Pre-increment: each error adds one first, and once the count exceeds maxErrorRetries,
        // false is returned and no retry happens.
        if (++parent.cachedIndex > maxErrorRetries) {
            return false
        }

        // Retries only while the player view is visible; otherwise nothing is rebuilt, but true is
        // still returned.
        val toroPlayable = toroPlayer?.takeIf { Common.isPlayableVisible(it) }

        toroPlayable?.also {
            rebuildPlayerHelper(it)

            // Per-snippet preference is keyed by the parent id, falling back to the snippet id
            val autoPlay =
                (parent.snippetData?.parentId ?: parent.snippetData?.id)
                    ?.takeIf { !it.isNullOrBlank() }
                    ?.let { VideoPreferences.getFlag(it) }
                    ?: VideoPreferences.autoPlayEnabled

            // Sound is on only when muteEnabled is exactly 0 and autoplay is on; a non-network
            // video or a null config gives false.
            val soundOn =
                parent
                    .snippetData
                    ?.media
                    ?.content
                    ?.let { it as? NetworkVideoData }
                    ?.getDetailConfig()
                    ?.muteEnabled == 0 && autoPlay
            parent.setSoundState(soundOn)

            resumePlayer()
        }
        return true
    }

    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
        // The base handling runs first; only buffering and ready change views here, and other
        // states leave them as they are.
        super.onPlayerStateChanged(playWhenReady, playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                parent.customThumbnail?.visibility = View.VISIBLE
                parent.bufferingIcon.visibility = View.VISIBLE
            }

            Player.STATE_READY -> {
                // INVISIBLE keeps the thumbnail's layout space, while GONE removes the buffering
                // icon from layout.
                parent.customThumbnail?.visibility = View.INVISIBLE
                parent.bufferingIcon.visibility = View.GONE
            }
        }
    }
}
