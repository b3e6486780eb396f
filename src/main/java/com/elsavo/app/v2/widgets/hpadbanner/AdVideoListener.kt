/*
 * Keeps the ad banner's video views in step with player events: the mute icon's image, the mute
 * button, the poster, and the widget's play/pause and progress controls all follow the video's
 * config flags. It also sends stop and seek tracking for the banner. The player callbacks at the
 * end pass into the hooks above, so a first playback runs onPlaybackStarted, an end runs
 * onVideoStopped(true), and a mute change runs refreshControls. HPAdBannerWidget creates one
 * listener per video bind, sharing its binding and itself with it.
 */
package com.elsavo.app.v2.widgets.hpadbanner

import android.view.View
import androidx.media3.exoplayer.ExoPlaybackException
import com.application.services.partner.R
import com.elsavo.app.databinding.VideoPlayerBinding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.video.PlayerEvents
import com.zomato.ui.lib.data.video.NetworkVideoData

internal class AdVideoListener(
    private val binding: VideoPlayerBinding,
    private val widget: HPAdBannerWidget,
    private val videoData: NetworkVideoData?
) : PlayerEvents.PlayerListener {
    override fun onPlaybackError(error: ExoPlaybackException) {

    }

    /**
     * The icon image comes from the player's current mute state, and then the config flags are
     * applied again. A flag counts as on only when it is exactly 1, so a null config or a value of
     * 2 hides that control.
     */
    override fun refreshControls() {
        if (binding.playerView.mute) {
            binding.iconView.setImageResource(R.drawable.ic_volume_off)
        } else {
            binding.iconView.setImageResource(R.drawable.ic_volume_on)
        }
        widget.setPlayPauseVisible(videoData?.videoConfig?.showPlayPause == 1)
        widget.setPlayerControlsVisible(videoData?.videoConfig?.showProgress == 1)
    }

    override fun onVideoReset() {
        // The mute icon shows only when showMuteButton is 1, and the poster is hidden before the
        // player is reset.
        binding.iconView.visibility = (videoData?.videoConfig?.showMuteButton == 1).toVisibility()
        binding.posterView.visibility = View.GONE
        binding.playerView.reset()
    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onPlaybackStarted() {
        // Unlike onStart, this shows the mute icon whatever showMuteButton says, and then applies
        // the play/pause and progress flags.
        binding.iconView.visibility = View.VISIBLE
        widget.setPlayPauseVisible(videoData?.videoConfig?.showPlayPause == 1)
        widget.setPlayerControlsVisible(videoData?.videoConfig?.showProgress == 1)
    }

    override fun onVideoStopped(hasReachedEnd: Boolean) {
        // Both the flag and the action name go through the bound config's view model, so nothing
        // is tracked before bind has set config.
        widget.config?.viewModel?.trackAction(hasReachedEnd, "action_ad_banner_video_stop")
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
    }

    override fun trackVideoImpression() {
        // The scrub tracking params of the current config are turned into JSON, which is null when
        // there is no config or no params.
        val data = widget.config?.bannerData?.videoTrackingParams?.scrubTrackingParams?.let { JsonUtils.toJson(it)}
        // isNullOrBlank also covers null, so only non-blank JSON is tracked.
        if (data.isNullOrBlank().not()) {
            data?.let { AnalyticsTracker.trackAction(it) }
        }
    }

    override fun onStart() {
        if (videoData?.videoConfig?.showMuteButton == 1) {
            binding.iconView.visibility = true.toVisibility()
        } else {
            binding.iconView.visibility = false.toVisibility()
        }
    }

    override fun onStop() {
        // This does the same as onPlaybackStarted, so a stopped video keeps its mute icon visible.
        binding.iconView.visibility = View.VISIBLE
        widget.setPlayPauseVisible(videoData?.videoConfig?.showPlayPause == 1)
        widget.setPlayerControlsVisible(videoData?.videoConfig?.showProgress == 1)
    }

    /*
     * The player's own events, passed on to the hooks above.
     */

    override fun onReady() {
    }

    override fun onError(error: ExoPlaybackException?) {
        // A null error is dropped here, so onPlaybackError only ever receives a non-null one.
        error?.let { onPlaybackError(it) }
    }

    override fun onFirstPlayback() = onPlaybackStarted()

    override fun onEnded() = onVideoStopped(true)

    override fun onBufferingChanged(isBuffering: Boolean) = onLoadingChanged(isBuffering)

    /**
     * Every finished seek sends the scrub tracking event again.
     */
    override fun onSeekFinished() = trackVideoImpression()

    override fun onControlsVisibilityChanged(visible: Boolean) {
    }

    /**
     * The isMuted argument is not used, because refreshControls reads mute from the player view
     * itself.
     */
    override fun onMuteChanged(isMuted: Boolean) = refreshControls()
}
