/*
 * View holder that binds VideoSnippetDataType4 and exposes its VideoSnippetView to the video
 * playback container. Attach and detach calls go to the view itself. Every playback call, from
 * play and pause to saving playback info and reporting player order, is passed unchanged to the
 * view's toroImplementation. No playback state is kept in this class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.interfaces.PlaybackAware
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.ToroWidget
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetView
import java.lang.ref.WeakReference

class ToroVideoSnippetVR(
    val videoSnippetView: VideoSnippetView
) : DataViewHolder<VideoSnippetDataType4>(videoSnippetView, videoSnippetView), PlaybackAware, AttachAwareViewRenderer, VideoPlayable, ToroWidget {
    /**
     * This is read once at construction, so every forwarded call goes to the object the view held
     * at that time.
     */
    private val toroImplementation = videoSnippetView.toroImplementation
    /**
     * Always true, whatever the data. Compare shouldAutoPlay below, which depends on the view
     * model.
     */
    override fun shouldAutoplaySelf() = true

    override val videoData: BaseVideoData?
        get() = toroImplementation.videoData

    override fun onAttachToWindow() {
        videoSnippetView.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        videoSnippetView.onDetachFromWindow()
    }

    override fun release() {
        toroImplementation.release()
    }

    override fun play() {
        toroImplementation.play()
    }

    override fun getPlayerOrder(): Int {
        return toroImplementation.getPlayerOrder()
    }

    override fun wantsToPlay(): Boolean {
        return toroImplementation.wantsToPlay()
    }

    override fun getPlaybackInfo(): PlaybackInfo {
        return toroImplementation.getPlaybackInfo()
    }

    override fun savePlaybackInfo(container: WeakReference<Container>, playbackInfo: PlaybackInfo) {
        toroImplementation.savePlaybackInfo(container, playbackInfo)
    }

    override fun isPlaying(): Boolean {
        return toroImplementation.isPlaying()
    }

    override fun getPlayerView(): View {
        return toroImplementation.getPlayerView()
    }

    override fun onSettled(container: Container) {
        toroImplementation.onSettled(container)
    }

    /**
     * Unlike the other overrides, this reads autoPlayAllowed from the implementation's view model
     * instead of calling a method of the same name.
     */
    override fun shouldAutoPlay(): Boolean {
        return toroImplementation.viewModel.autoPlayAllowed
    }

    override fun pause() {
        toroImplementation.pause()
    }
}
