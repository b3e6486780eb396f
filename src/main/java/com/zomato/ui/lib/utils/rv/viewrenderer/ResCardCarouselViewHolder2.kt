/*
 * Wraps the carousel view chosen by ResCardCarouselRenderer, reading it out of the shared Ref box
 * and forwarding window attach and detach callbacks to it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.WindowAttachListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardCarouselType3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselData3
import kotlin.jvm.internal.Ref

/**
 * The box must already hold a view when this is constructed, because its element is cast to View
 * and to DataBindable for the base holder and is dereferenced with !! on each attach callback.
 */
class ResCardCarouselViewHolder2(val viewRef: Ref.ObjectRef<ResCardCarouselType3View?>) :
        DataViewHolder<ZV2ResCardCarouselData3>(
                viewRef.element as View,
                viewRef.element as DataBindable<ZV2ResCardCarouselData3>
        ),
        WindowAttachListener,
        AttachAwareViewRenderer {
    override fun onAttachToWindow() {
        viewRef.element!!.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        viewRef.element!!.onDetachFromWindow()
    }
}
