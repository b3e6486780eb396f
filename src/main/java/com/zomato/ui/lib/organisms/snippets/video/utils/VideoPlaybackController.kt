/*
 * Adapts a BaseVideoVM to the toro playback interface so that a list container can drive one video
 * item. bind copies the container, playback info and a poller into the view model and attaches
 * this controller as its player. play, pause and release then forward to the view model, while
 * visibility and order queries are answered from the player view and positionProvider. bind has to
 * run while the view model has a current item, or nothing is attached.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import android.view.View
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.DispatchRunnable
import com.zomato.ui.atomiclib.utils.video.toro.ToroUtils
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoStateHelper
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.lang.ref.WeakReference

/**
 * A class that handles a playback navigation from a viewrenderer to a viewModel.
 *
 */
open class VideoPlaybackController(
        val zPlayerView: PlayerView,
        val viewModel: BaseVideoVM,
        val autoPlayOverride: Boolean? = null,
        val muteOverride: Boolean? = null
    ) : VideoPlayable {
    /**
     * Does nothing when the view model has no current item. The fields are set before
     * attachPlayer, so the view model already holds this controller, the container and the
     * playback info when it attaches.
     */
    override fun bind(containerRef: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
        // Update the view model's player state
        viewModel.apply {
            currentItem?.also {
                toroPlayer = this@VideoPlaybackController
                this.containerRef = containerRef
                this.playbackInfo = playbackInfo
                this.positionPoller = DispatchRunnable(this, 12)

                attachPlayer(
                    this@VideoPlaybackController,
                    containerRef,
                    playbackInfo,
                    isAutoPlayEnabled(),
                    autoPlayOverride,
                    muteOverride
                )
            }
        }
    }

    /**
     * Supplies getPlayerOrder. It defaults to 0, so every controller whose creator doesn't set it
     * reports the same order.
     */
    var positionProvider: () -> Int = { 0 }

    override val videoData: BaseVideoData?
        get() = viewModel.currentItem

    override fun isNotLiveVideo() = viewModel.isNotLiveVideo()

    override fun onSettled(container: Container) {
    }

    override fun pause() {
        viewModel.apply {
            VideoStateHelper.VideoStateUpdater.updateState(this,false, true)
            pausePlayer()
        }
    }

    override fun getPlayerView(): View = zPlayerView

    /**
     * The player counts as mostly visible when ToroUtils.visibleAreaOffset of getView() within the
     * player view's parent is at least 0.65.
     */
    override fun isMostlyVisible() = ToroUtils.visibleAreaOffset(zPlayerView.parent, getView()) >= 0.65f

    override fun play() {
        // Prepare and resume
        viewModel.apply {
            prepareAndAutoplay()
            resumePlayer()
        }
    }

    override fun getPlayerOrder() = positionProvider()

    override fun isPlaying(): Boolean {
        // Info from BaseVideoVM
        return viewModel.playerHelper?.isPlaying() ?: false
    }

    override fun getPlaybackInfo() = viewModel.currentPlaybackInfo()

    override fun isPlayable(): Boolean = true

    override fun onAttachToWindow() {
        viewModel.resetFrameRendered()
    }

    override fun onDetachFromWindow() {
    }

    override fun release() {
        viewModel.apply {
            detachPlayer()
        }
        // Reset so that a released controller no longer reaches the holder captured by the lambda,
        // and reports order 0 again.
        positionProvider = {0}
    }
}
