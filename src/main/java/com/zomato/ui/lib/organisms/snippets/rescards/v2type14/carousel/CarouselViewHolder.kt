/*
 * Holds a carousel card view and uses it both as the item view and as the DataBindable that
 * receives data. It forwards window attach and detach events to the same view. The Ref it keeps is
 * the one CarouselRenderer filled, so holder and renderer refer to one instance.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.ResCardCarouselType14View as CarouselView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.WindowAttachAware
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import kotlin.jvm.internal.Ref

class CarouselViewHolder(private val viewRef: Ref.ObjectRef<CarouselView>): DataViewHolder<ZV2ResCardCarouselData14>(
    viewRef.element,
    viewRef.element as DataBindable<ZV2ResCardCarouselData14>
), WindowAttachAware, AttachAwareViewRenderer {

    override fun onAttachToWindow() {
        viewRef.element.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        viewRef.element.onDetachFromWindow()
    }
}
