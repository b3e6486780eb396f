/*
 * Wraps a ResCardVideoView as a playable list holder. Window attach and detach calls are passed to
 * the view, and VideoPlayable calls are delegated to the view's toroPlayerImplementation.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.PlayableHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.widget.ToroWidget
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayable

/**
 * The view must also implement DataBindable, or this cast throws when the holder is built; the
 * delegate is read once, here.
 */
class VideoViewHolder15(val viewRef: ResCardVideoView) : DataViewHolder<ZV2ResCardVideoData15>(viewRef, viewRef as DataBindable<ZV2ResCardVideoData15>), PlayableHolder, ToroWidget,
    VideoPlayable by viewRef.toroPlayerImplementation {

    override fun onAttachToWindow() {
        viewRef.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        viewRef.onDetachFromWindow()
    }

    /**
     * Every holder of this type reports itself playable.
     */
    override fun isPlayable(): Boolean = true
}
