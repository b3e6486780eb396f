/*
 * Adapts a video-and-text snippet view into a list view holder that the video autoplay machinery
 * can drive through the VideoPlayable contract. Playback calls go straight to the
 * VideoPlaybackController passed in. The current video data, playback info and playability are
 * read from that controller's view model, so the holder keeps no playback state of its own.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.customViews.VideoTextSnippetView
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import java.lang.ref.WeakReference

class VideoTextVR(
    val playbackController: VideoPlaybackController,
    view: VideoTextSnippetView
) : DataViewHolder<VideoTextSnippetDataType2>(view, view), VideoPlayable {

    /**
     * Fixed to true, so this holder is always treated as able to play video.
     */
    override fun hasPlaybackSupport(): Boolean {
        return true
    }

    /**
     * The weak container reference and a possibly null playback info are handed on unchanged, and
     * the controller decides how to resume from them.
     */
    override fun bind(reference: WeakReference<Container>, info: PlaybackInfo?) {
        playbackController.bind(reference, info)
    }

    override fun release() {
        playbackController.release()
    }

    override fun onDetachFromWindow() {
    }

    override fun onAttachToWindow() {
        playbackController.onAttachToWindow()
    }

    /**
     * Null when the controller's view model has no current item.
     */
    override val videoData: BaseVideoData? get() {
        return playbackController.viewModel.currentItem
    }

    override fun getPlaybackInfo(): PlaybackInfo {
        return playbackController.viewModel.currentPlaybackInfo()
    }

    override fun isMuted(): Boolean {
        return playbackController.isMuted()
    }

    override fun getPlayerOrder(): Int {
        return playbackController.getPlayerOrder()
    }

    override fun pause() {
        playbackController.pause()
    }

    override fun isPlaying(): Boolean {
        return playbackController.isPlaying()
    }

    override fun play() {
        playbackController.play()
    }

    override fun getPlayerView(): View? {
        return playbackController.getPlayerView()
    }

    override fun setContainer(container: Container) {
    }

    override fun isPlayable(): Boolean {
        return playbackController.viewModel.isPlayable()
    }
}
