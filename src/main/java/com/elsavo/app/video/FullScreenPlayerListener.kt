/*
 * Keeps the full-screen video screen's cover image and the activity's paused flag in step with
 * player events, and reports scrub analytics after a seek. onStart shows the cover and clears
 * paused. onStop and onEnded hide the cover and set paused. onFirstPlayback picks the volume icon
 * from the player's mute state and shows the cover after a delay. The remaining events are handled
 * with empty bodies.
 */
package com.elsavo.app.video

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlaybackException
import com.application.services.partner.R
import com.elsavo.app.databinding.VideoPlayerBinding2
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.VideoTrackingParams
import com.elsavo.app.v2.utilities.AnalyticsTracker
import kotlinx.coroutines.delay

class FullScreenPlayerListener(
    private val activity: HPFullScreenVideoActivity,
    private val binding: VideoPlayerBinding2,
    private val trackingParams: VideoTrackingParams?
) : PlayerEvents.PlayerListener {

    override fun onReady() {}
    override fun onError(error: ExoPlaybackException?) {}

    override fun onFirstPlayback() {
        // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the activity
        // is destroyed before the 1500 ms delay ends. The icon below is set at once, before the
        // cover becomes visible.
        activity.lifecycleScope.launchWhenCreated {
            delay(1500)
            binding.coverImage.visibility = View.VISIBLE
        }

        if (binding.player.mute) {
            binding.coverImage.setImageResource(R.drawable.ic_volume_off)
        } else binding.coverImage.setImageResource(R.drawable.ic_volume_on)

    }

    override fun onEnded() {
        binding.coverImage.visibility = View.GONE
        activity.paused = true
    }

    override fun onBufferingChanged(isBuffering: Boolean) {}
    override fun onControlsVisibilityChanged(isVisible: Boolean) {}
    override fun onMuteChanged(isMuted: Boolean) {}

    override fun onSeekFinished() {
        // Scrub params are serialized to JSON; null params or a blank result send no analytics
        // event.
        val rawScrubData = trackingParams?.scrubTrackingParams?.let { JsonUtils.toJson(it) }
        if (!rawScrubData.isNullOrBlank()) {
            AnalyticsTracker.trackAction(rawScrubData)
        }
    }

    override fun onStart() {
        binding.coverImage.visibility = View.VISIBLE
        activity.paused = false
    }

    override fun onStop() {
        binding.coverImage.visibility = View.GONE
        activity.paused = true
    }
}
