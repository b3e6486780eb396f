/*
 * A video view model for one rail item that ties its player state to the item's overlay and title.
 * Pausing or ending playback shows the overlay and title and sets the current item's fullscreen
 * flag to true. Resuming hides them and clears the flag. The progress indicator is always hidden
 * and autoplay is turned off.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.view.View
import androidx.media3.ui.PlayerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.DisabledVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlaybackStateHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import java.lang.ref.WeakReference

class InfoRailVideoViewModel(
    interaction: WeakReference<VideoEventListener>?,
    val railView: InfoRailView
) : DisabledVideoViewModel(interaction) {
    /**
     * The views are looked up by id on each call, so a null snippet or a missing view skips that
     * step while the base pause still runs.
     */
    override fun pausePlayer() {
        currentItem?.fullscreen = true
        railView.videoSnippet?.findViewById<View>(R.id.overlayView)?.visibility = View.VISIBLE
        railView.videoSnippet?.findViewById<ZTextView>(R.id.title)?.visibility = View.VISIBLE
        super.pausePlayer()
    }

    override fun resumePlayer() {
        currentItem?.fullscreen = false
        railView.videoSnippet?.findViewById<View>(R.id.overlayView)?.visibility = View.GONE
        railView.videoSnippet?.findViewById<ZTextView>(R.id.title)?.visibility = View.GONE
        super.resumePlayer()
    }

    /**
     * Does not call the base implementation. It reports a stopped state through
     * PlaybackStateHelper itself and also hides the player's overlay frame.
     */
    override fun videoPlaybackEnded() {
        currentItem?.fullscreen = true
        railView.videoSnippet?.findViewById<PlayerView>(R.id.playerView)?.overlayFrameLayout?.visibility =
            View.GONE
        railView.videoSnippet?.findViewById<View>(R.id.overlayView)?.visibility = View.VISIBLE
        railView.videoSnippet?.findViewById<ZTextView>(R.id.title)?.visibility = View.VISIBLE
        PlaybackStateHelper.updatePlaybackState(this, false)
    }

    /**
     * Ignores the requested value, so every call from any caller hides the progress indicator.
     */
    override fun setProgressVisible(visible: Boolean) {
        super.setProgressVisible(false)
    }

    /**
     * Replaces the base handling. It only clears the fullscreen flag and reports a playing state,
     * leaving the overlay and title as they are.
     */
    override fun onPlayResumed() {
        currentItem?.fullscreen = false
        PlaybackStateHelper.updatePlaybackState(this, true)
    }

    /**
     * This holds even though InfoRailView.setData sets autoplay on the preview config. There,
     * playback starts only through its explicit resumePlayer call on an item's first bind.
     */
    override fun isAutoPlayEnabled(): Boolean = false
}
