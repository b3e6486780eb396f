/*
 * Holds a ResCardV2Type3View in a RecyclerView and exposes it to the video playback layer. Nearly
 * all VideoPlayable and ToroWidget calls are forwarded to the snippet's toroPlayerImplementation,
 * while window attach and detach events go to the snippet itself. The element of snippetRef serves
 * as both item view and binder. It must therefore implement DataBindable for ZV2ResCardVideoData3,
 * or construction fails with a ClassCastException.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.WindowAttachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.ToroWidget
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayable
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class ResCardVideoViewHolder(private val snippetRef: Ref.ObjectRef<ResCardV2Type3View>) : DataViewHolder<ZV2ResCardVideoData3>(snippetRef.element,
                                                                                                                   snippetRef.element as DataBindable<ZV2ResCardVideoData3>), WindowAttachListener, VideoPlayable, ToroWidget {

    /**
     * Read once at construction. If snippetRef.element is replaced later, playback calls still
     * reach the original snippet's helper, while window events reach the new element.
     */
    private val toroHelper = snippetRef.element.toroPlayerImplementation

    override fun canPlay() = toroHelper.canPlay()

    override fun attachContainer(container: Container) = toroHelper.attachContainer(container)

    override fun prepare() {
        toroHelper.play()
    }

    override fun getPlayerView(): View? = toroHelper.getPlayerView()

    override fun isPlaying(): Boolean = toroHelper.isPlaying()

    override fun pause() {
        toroHelper.pause()
    }

    override fun getPlayerOrder(): Int = toroHelper.getPlayerOrder()

    override fun isAttachedToContainer(): Boolean = toroHelper.isAttachedToContainer()

    override fun getPlaybackInfo(): PlaybackInfo = toroHelper.getPlaybackInfo()

    override val videoData: BaseVideoData? get() = toroHelper.videoData

    override fun release() {
        toroHelper.release()
    }

    /**
     * This call only initializes the helper with the container and the saved playback info,
     * whereas prepare calls the helper's play.
     */
    override fun play(container: WeakReference<Container>, playbackInfo: PlaybackInfo) {
        toroHelper.initialize(container,  playbackInfo)
    }

    /**
     * Video is reported as enabled regardless of the bound data.
     */
    override fun isVideoEnabled(): Boolean = true

    override fun onAttachToWindow() {
        snippetRef.element.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        snippetRef.element.onDetachFromWindow()
    }
}
