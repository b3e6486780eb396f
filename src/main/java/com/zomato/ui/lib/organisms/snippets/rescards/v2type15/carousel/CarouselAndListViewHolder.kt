/*
 * Uses one ResCardCarouselView, read from the ref's element when the holder is built, as both the
 * row view and its data binder. Window attach and detach events are passed straight to that view.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.WindowAttachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import kotlin.jvm.internal.Ref

class CarouselAndListViewHolder(private val carouselRef: Ref.ObjectRef<ResCardCarouselView>) :
    DataViewHolder<ZV2ResCardCarouselAndListData15>(
        carouselRef.element,
        carouselRef.element as DataBindable<ZV2ResCardCarouselAndListData15>
    ),
    WindowAttachListener,
    AttachAwareViewRenderer {

    override fun onAttachToWindow() {
        carouselRef.element.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        carouselRef.element.onDetachFromWindow()
    }
}
