/*
 * Adapts the lifecycle-aware player helper to the playback interfaces a scrolling container uses,
 * passing each call on to the helper, its view model or the snippet. Attach and detach events go
 * straight to the snippet. Playback info and the current video are read from the helper's view
 * model, which keeps the holder and the helper in step.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.PlayableItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.ToroWidget
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayable
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * Both super arguments cast the shared reference's element, so it must already hold the snippet;
 * if the reference is unset, construction fails here.
 */
class V3ImageTextViewHolder(
    private val playerHelper: LifecycleAwarePlayerHelper,
    private val viewRef: Ref.ObjectRef<V3ImageTextVideoSnippet>
) : DataViewHolder<V3ImageTextSnippetData>(
    viewRef.element as View,
    viewRef.element as DataBindable<V3ImageTextSnippetData>
), PlayableItem, AttachAwareViewRenderer, VideoPlayable, ToroWidget {

    override fun isNotLiveVideo(): Boolean {
        return playerHelper.viewModel.isNotLiveVideo()
    }

    override fun attachContainer(container: Container) {
        // Intentionally empty.
    }

    override fun pausePlayer() {
        playerHelper.pausePlayer()
    }

    override fun getPlayerView(): View {
        return playerHelper.getPlayerView()
    }

    /**
     * Returns false unless the last lifecycle payload was RESUMED, through the helper's override.
     */
    override fun canPlay(): Boolean {
        return playerHelper.canPlay()
    }

    override fun prepare() {
        playerHelper.prepare()
    }

    override fun getPlayerOrder(): Int {
        return playerHelper.getPlayerOrder()
    }

    override fun isMuted(): Boolean {
        return playerHelper.isMuted()
    }

    override fun getPlaybackInfo(): PlaybackInfo? {
        return playerHelper.viewModel.playbackInfo
    }

    override val videoData: BaseVideoData? get() {
        return playerHelper.viewModel.currentItem
    }

    override fun onAttachToWindow() {
        viewRef.element.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        viewRef.element.onDetachFromWindow()
    }

    override fun release() {
        playerHelper.release()
    }

    override fun savePlaybackInfo(container: WeakReference<Container>, playbackInfo: PlaybackInfo) {
        playerHelper.savePlaybackInfo(container, playbackInfo)
    }

    /**
     * True only when the bound data's media content is network video; missing data or missing
     * media gives false.
     */
    override fun hasNetworkVideo(): Boolean = viewRef.element.data?.media?.content is NetworkVideoData
}
