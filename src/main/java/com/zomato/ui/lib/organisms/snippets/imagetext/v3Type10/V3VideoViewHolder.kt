/*
 * Wraps the snippet view in a RecyclerView holder that answers playback questions for the list's
 * video system. Apart from isPlaybackEnabled, which always returns true, each method forwards to
 * the VideoPlaybackController, to its view model, or to the snippet view for window attach and
 * detach. The controller must therefore already hold the view model and player view when the
 * holder is built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.interfaces.PlaybackViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.ToroWidget
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlaybackController
import java.lang.ref.WeakReference

class V3VideoViewHolder(val videoHelper: VideoPlaybackController, val container: V3ImageTextSnippetType10) :
    DataViewHolder<V3ImageTextSnippetDataType10>(container, container), PlaybackViewHolder, AttachAwareViewRenderer, VideoPlayable, ToroWidget {
    override fun isPlaybackEnabled(): Boolean {
        return true
    }

    override fun canPlay(): Boolean {
        return videoHelper.viewModel.isPlayable()
    }

    /**
     * A null container is ignored, leaving the controller's current container as it is.
     */
    override fun bindContainer(container: Container?) {
        container?.let { videoHelper.attachContainer(it) }
    }

    override fun play() {
        return videoHelper.play()
    }

    override fun getPlayerView(): View? {
        return videoHelper.getPlayerView()
    }

    override fun isPlaying(): Boolean {
        return videoHelper.isPlaying()
    }

    override fun pause() {
        videoHelper.pause()
    }

    override fun getPlaybackOrder(): Int {
        return videoHelper.getPlayerOrder()
    }

    /**
     * Attachment is reported as the controller's prepared state, not as whether the view is on
     * screen.
     */
    override fun isAttached(): Boolean {
        return videoHelper.isPrepared()
    }

    override fun getPlaybackInfo(): PlaybackInfo? {
        return videoHelper.viewModel.playbackInfo
    }

    override val videoData: BaseVideoData? get() {
        return videoHelper.viewModel.currentItem
    }

    override fun onAttachToWindow() {
        container.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        container.onDetachFromWindow()
    }

    override fun release() {
        videoHelper.release()
    }

    /**
     * Saving playback info hands the container reference and the info to the controller's
     * initialize.
     */
    override fun savePlaybackInfo(reference: WeakReference<Container>, info: PlaybackInfo) {
        videoHelper.initialize(reference, info)
    }
}
