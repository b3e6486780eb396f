/*
 * Wraps the carousel view held in the renderer's ObjectRef as both the item view and the data
 * binder, and forwards window attach and detach events to it. The ref must already hold a view
 * when the holder is built, because the constructor casts the element directly.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.WindowAttachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import kotlin.jvm.internal.Ref

class ZV2ResCardCarouselViewHolder(val viewRef: Ref.ObjectRef<ResCardCarouselView>) :
    DataViewHolder<ZV2ResCardCarouselData11>(
        viewRef.element as View,
        viewRef.element as DataBindable<ZV2ResCardCarouselData11>
    ), WindowAttachListener, AttachAwareViewRenderer {

    override fun onAttachToWindow() {
        viewRef.element.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        viewRef.element.onDetachFromWindow()
    }
}
