/*
 * Holds a V2ResCardCarouselView through a Ref.ObjectRef, uses it as both item view and data binder
 * for ZV2ResCardCarouselAndListData3, and forwards window attach and detach events to it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.WindowAttachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2ResCardCarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselAndListData3
import kotlin.jvm.internal.Ref

/**
 * The ref's element is read once for the base class, but each callback reads it again, so a later
 * change of element only affects forwarding.
 */
class ResCardCarouselViewHolder(val carouselRef: Ref.ObjectRef<V2ResCardCarouselView>) : DataViewHolder<ZV2ResCardCarouselAndListData3>(carouselRef.element, carouselRef.element as DataBindable<ZV2ResCardCarouselAndListData3>), WindowAttachListener, AttachAwareViewRenderer {
    override fun onAttachToWindow() {
        carouselRef.element.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        carouselRef.element.onDetachFromWindow()
    }
}
