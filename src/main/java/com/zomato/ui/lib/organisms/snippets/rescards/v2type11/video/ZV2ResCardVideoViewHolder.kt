/*
 * Wraps a VideoResCardView as a RecyclerView holder, using it as both the item view and the data
 * binder, and hands VideoPlayable calls to the player implementation the view has at construction.
 * Attach and detach events are passed on to the view, and canPlay always returns true, so this
 * holder is always eligible for playback.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.AttachDetachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.widget.ToroWidget
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayable
import kotlin.jvm.internal.Ref

class ZV2ResCardVideoViewHolder(private val viewRef: Ref.ObjectRef<VideoResCardView>
) :
    DataViewHolder<ZV2ResCardVideoData11>(viewRef.element, viewRef.element as DataBindable<ZV2ResCardVideoData11>), AttachDetachListener,
    VideoPlayable by viewRef.element.toroPlayerImplementation, ToroWidget {

    override fun onAttachToWindow() {
        viewRef.element.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        viewRef.element.onDetachFromWindow()
    }
    override fun canPlay(): Boolean {
        return true
    }
}
