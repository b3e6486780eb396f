/*
 * Wraps a VideoResCardView held in a Ref as a DataViewHolder, using the view as both item view and
 * binder. Attach-aware calls go to the view and playback calls to its toroImplementation. These
 * delegates are read from ref.element when the holder is built, so the element must already be
 * set.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.widget.ToroWidget
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPlayable
import kotlin.jvm.internal.Ref

    class VideoViewHolder(private val ref: Ref.ObjectRef<VideoResCardView>) : DataViewHolder<ZV2ResCardVideoData14>(
        ref.element as View, ref.element as DataBindable<ZV2ResCardVideoData14>
    ), AttachAwareViewRenderer by ref.element, VideoPlayable by ref.element.toroImplementation, ToroWidget  {
        /**
         * Always reports true, whatever the player's state.
         */
        fun isPlayerAvailable(): Boolean {
            return true
        }

        // Both delegates declare the attach callbacks: they go to the view, as the doc above says.
        override fun onAttachToWindow() = ref.element.onAttachToWindow()

        override fun onDetachFromWindow() = ref.element.onDetachFromWindow()
    }
