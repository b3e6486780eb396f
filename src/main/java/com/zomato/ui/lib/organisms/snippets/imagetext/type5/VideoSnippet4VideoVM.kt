/*
 * Drives video playback for a snippet on top of DisabledVideoViewModel, keeping the player muted
 * and pinning autoplay, active state and progress visibility to false. attachPlayer builds an
 * ExoPlayer-backed helper when none exists or the bound item's id has changed. It then binds
 * playback and calls setPlaybackActive, which here only mutes. Playback errors trigger a helper
 * rebuild while the view is visible, up to three times. Pause, resume and fullscreen callbacks set
 * the current item's fullscreen flag before delegating.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import android.net.Uri
import androidx.media3.exoplayer.ExoPlaybackException
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Common
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.DisabledVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.PlayerConfigPreset
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerManager
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.utils.CoroutineHelper
import java.lang.ref.WeakReference

open class VideoSnippet4VideoVM : DisabledVideoViewModel(null) {
    /**
     * Counts playback errors seen by this view model; it is raised before the limit check in
     * onExoPlaybackError.
     */
    private var errorCount = 0

    companion object {}

    /**
     * Open so subclasses can pick another preset; it is read only when attachPlayer builds a new
     * player.
     */
    open val playerConfig: PlayerConfigPreset
        get() = PlayerConfigPreset.DEFAULT

    /**
     * Ignores the requested state and only mutes; nothing happens while playerHelper is null.
     */
    override fun setPlaybackActive(active: Boolean) {
        playerHelper?.mute()
    }

    override fun attachPlayer(
        toroPlayer: ToroPlayable,
        containerRef: WeakReference<Container>,
        info: PlaybackInfo?,
        autoStart: Boolean,
        showControls: Boolean?,
        showProgress: Boolean?
    ) {
        // Build a new helper only when none exists or the bound video changed
        if (playerHelper == null || currentItemId != currentItem?.id) {
            // Releases the previous helper, if one exists, before a new one replaces it.
            playerHelper?.release()
            val player = ZExoPlayerManager.getInstance(toroPlayer.playerView.context)
                .createPlayer(
                ZExoPlayerManager.getInstance(toroPlayer.playerView.context)
                    .defaultConfig()
                    .newBuilder()
                    .setPlayerConfig(playerConfig)
                    .setEventListener(CoroutineHelper.getValueOrNull(null))
                    .build())

            // autoStart is true unless currentItem reports false from isAutoPlayable: a null item
            // gives null != false, which is true.
            playerHelper =
                ZExoPlayerViewHelper.Builder()
                    .setAutoStart(currentItem?.isAutoPlayable() != false)
                    .setContainer(toroPlayer)
                    .setUri(Uri.parse(currentItem?.url ?: ""))
                    .setDetailConfig(currentItem?.detailConfig)
                    .buildWithFactory(player)

            // Listener registration and preference observation run only on this rebuild path, so a
            // repeat attach for the same item skips them.
            registerPlayerListener()
            startObservingPreferences()
        }
        // Recorded after the check so the next attach compares against the item bound now.
        currentItemId = currentItem?.id
        playerHelper?.bindPlayback(info, autoStart, containerRef)

        // The autoplay preference is passed, but the override above mutes whatever its value.
        setPlaybackActive(VideoPreferences.autoPlayEnabled)
    }

    /**
     * Final and fixed, so subclasses cannot turn autoplay back on.
     */
    final override fun isAutoPlayEnabled(): Boolean =
        false

    /**
     * Whatever state is reported, the base class always receives false.
     */
    final override fun onPlaybackActiveChanged(active: Boolean) {
        super.onPlaybackActiveChanged(isPlaybackActive = false)
    }

    /**
     * Example: errors one to three return true, and error four makes ++errorCount reach 4, so it
     * returns false with no rebuild.
     */
    override fun onExoPlaybackError(error: ExoPlaybackException): Boolean {
        // Stop retrying after three failures
        if (++errorCount > 3) return false
        // A rebuild happens only when the player view is visible; otherwise the error still counts
        // and true is returned.
        toroPlayer?.let { toroPlayableN ->
            if (Common.isPlayableVisible(toroPlayableN)) {
                rebuildPlayerHelper(toroPlayableN)
            }
        }
        return true
    }

    final override fun pausePlayer() {
        currentItem?.fullscreen = true
        super.pausePlayer()
    }

    override fun resumePlayer() {
        currentItem?.fullscreen = false
        super.resumePlayer()
    }

    final override fun onEnterFullscreen() {
        currentItem?.fullscreen = true
        togglePlaybackStateForClickIfMuted(false)
    }

    final override fun onExitFullscreen() {
        currentItem?.fullscreen = false
        togglePlaybackStateForClickIfMuted(true)
    }

    /**
     * Progress is always forced hidden, whatever visibility is requested.
     */
    final override fun setProgressVisible(visible: Boolean) {
        super.setProgressVisible(isProgressVisible = false)
    }
}
